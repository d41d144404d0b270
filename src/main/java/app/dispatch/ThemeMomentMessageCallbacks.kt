package app.dispatch

import android.content.Intent
import android.view.View
import app.log.AnimUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.message.widget.TabLayout
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.main.ui.moment.MomentActivity
import io.reactivex.functions.Consumer

/**
 * The app's callbacks for several pages, one per kind; target is the page the kind expects.
 */
class ThemeMomentMessageCallbacks(@JvmField val target: Any, @JvmField val kind: Int) :
    Consumer<Any>,
    OnItemChildClickListener,
    TabLayout.OnItemChangedListener,
    AnimUtil.Callback {

    /**
     * Kind 21: shortly after the moment list changed, its footer shows only when the list is
     * longer than the screen.
     */
    override fun accept(t: Any) {
        val activity = target as MomentActivity
        val list = activity.binding.mRecyclerView.getRecyclerView()
        activity.setFooterVisible(list.canScrollVertically(1) || list.canScrollVertically(-1))
    }

    /** Kind 18: a theme's button opens that theme's world. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as ThemeActivity
        val intent = Intent(activity, HomeExploreMoreActivity::class.java)
        intent.putExtra("from", 5)
        intent.putExtra("spaceId", activity.themeSpaceId)
        intent.putExtra("nodeCollectionPosition", position.toString())
        activity.startActivity(intent)
    }

    /** Kind 8: the outer world indicator of the explore-more screen is fully shown; nothing follows. */
    override fun callback() {}

    /** Kind 10: a message tab was tapped; the pager follows it. */
    override fun onItemChanged(index: Int) {
        val activity = target as MessageActivity
        (activity.binding as ActivityMessageBinding).viewPager.setCurrentItem(index, false)
    }
}
