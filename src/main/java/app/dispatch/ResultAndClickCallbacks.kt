package app.dispatch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.R
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.follow.bean.FollowItemBean
import com.evtatra.main.follow.view.FollowMessageActivity
import app.follow.FollowApi
import app.follow.FollowManager
import dornelix.PrivateDorneLix
import dornelix.StringResultCallback
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.utils.MmkvStore
import event.ThemeChangeEvent
import io.reactivex.functions.Consumer
import org.alee.component.skin.service.ThemeSkinService
import upload.ResultCallback
import java.io.File

/**
 * The app's callbacks for several pages, one per kind; target is the page the kind expects.
 */
class ResultAndClickCallbacks(@JvmField val target: Any, @JvmField val kind: Int) :
    ResultCallback<Any?>,
    OnItemChildClickListener,
    Consumer<Any> {

    /**
     * Kind 4: the picked pictures or videos of an article were uploaded; each uploaded file joins
     * the article's pending media and the article is marked as needing a save.
     */
    override fun onResult(results: List<*>) {
        val activity = target as ExploreEditActivity
        for (result in results) {
            val url = result as String
            val item = ArtItem()
            item.setKey(url)
            item.setFileName(File(url).name)
            item.setType(if (url.matches(Regex(".+\\.(mp4|avi|mov)"))) 1 else 0)
            activity.pendingItems.add(item)
        }
        activity.photoAdapter?.let {
            it.items = ArrayList(activity.pendingItems)
            it.notifyDataSetChanged()
        }
        activity.setHasTags(true)
    }

    /**
     * Kind 8: a follow message row's delete button deletes that message on the server, its follow
     * button follows the sender back; each answer reloads the list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as FollowMessageActivity
        val item = adapter.getItem(position) as FollowItemBean
        if (view.id == R.id.fl_right_delete) {
            val manager = FollowManager.instance
            manager.requestWithClassCallback(
                manager.create(FollowApi::class.java).deleteFollowMessage(mapOf("id" to (item.id ?: ""))),
                StringResultCallback(activity),
                String::class.java
            )
        } else if (view.id == R.id.rl_follow && item.eachFollow == 0) {
            FollowManager.instance.operateFollow(1, PrivateDorneLix(activity), item.userId)
        }
    }

    /** Kind 10: the settings mode row switches between the dark (0) and light (1) skin. */
    override fun accept(t: Any) {
        val activity = target as NewSettingActivity
        val theme = if (MmkvStore.getInt("KEY_THEME") == 1) 0 else 1
        ThemeSkinService.getInstance().switchThemeSkin(theme)
        MmkvStore.putValue(theme, "KEY_THEME")
        activity.setMenuIcons()
        activity.applyDefaultBarTheme()
        org.greenrobot.eventbus.EventBus.getDefault().post(ThemeChangeEvent(theme))
    }
}
