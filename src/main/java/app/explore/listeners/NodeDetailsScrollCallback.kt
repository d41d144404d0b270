/*
 * Double-click handler for node details. It jumps the scroll view to the top without animation and
 * expands the app bar. Single clicks do nothing.
 */
package app.explore.listeners

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import app.search2.ClickHelper.ClickCallback

class NodeDetailsScrollCallback(val activity: NewNodeDetailsActivity?) : ClickCallback {
    override fun onClick() {}

    override fun onDoubleClick() {
        //滚动到顶部
        (activity!!.binding as ActivityNewNodeDetailsBinding).scrollView.scrollTo(0, 0)
        (activity.binding as ActivityNewNodeDetailsBinding).appBarLayout.setExpanded(true)
    }
}
