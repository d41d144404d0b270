package app.dispatch

import android.view.View
import com.evtatra.main.node.adapter.NodeAdapter
import com.evtatra.main.node.bean.NodeItemBean
import com.zhpan.bannerview.BannerViewPager

/**
 * The app's page-click callbacks of banners, one per kind; target is what the kind expects.
 */
class BannerPageClickListener(
    @JvmField val pager: BannerViewPager<NodeItemBean>,
    @JvmField val target: Any,
    @JvmField val kind: Int
) : BannerViewPager.OnPageClickListener {

    /** Kind 5: a node of a theme group's banner was tapped; its id goes to the adapter's listener. */
    override fun onPageClick(clickedView: View, position: Int) {
        if (kind == 5) {
            val adapter = target as NodeAdapter
            adapter.listener?.invoke(pager.data?.getOrNull(position)?.id)
        }
    }
}
