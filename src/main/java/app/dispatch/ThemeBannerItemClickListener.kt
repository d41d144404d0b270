package app.dispatch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.theme.bean.ThemeItemBean

/**
 * The app's item callback for a theme banner of an explore-more list (kind 7): a tapped theme is
 * selected or unselected and the tap is passed on to the list's theme stream.
 */
class ThemeBannerItemClickListener(@JvmField val target: Any, @JvmField val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = target as ExploreMoreDataView
        val item = adapter.getItem(position) as ThemeItemBean
        item.isSelected = !item.isSelected
        adapter.notifyItemChanged(position)
        list.themeSubject.onNext(position)
    }
}
