package app.dispatch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.theme.bean.ThemeItemBean
import com.evtatra.main.ui.moment.MomentActivity
import upload.ResultCallback

/**
 * The app's item callback for the explore-more screen's theme banner (kind 7): a tapped theme is
 * selected or unselected and the tap is passed on to the outer list's theme stream.
 * Kind 14 is the moment editor's upload callback: a photo from the camera was stored and its key
 * is shown in the moment.
 */
class ThemeBannerUploadCallbacks(@JvmField val target: Any, @JvmField val kind: Int) : OnItemClickListener, ResultCallback<String> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as HomeExploreMoreActivity
        val item = adapter.getItem(position) as ThemeItemBean
        item.isSelected = !item.isSelected
        adapter.notifyItemChanged(position)
        activity.binding.outSpaceLayout.themeSubject.onNext(position)
    }

    override fun onResult(results: MutableList<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        (target as MomentActivity).onImagesSelected(ArrayList(results as List<String>))
    }
}
