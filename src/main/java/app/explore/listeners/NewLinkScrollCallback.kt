/*
 * Double-click handler that smoothly scrolls the link details page back to the top. Single clicks
 * do nothing.
 */
package app.explore.listeners

import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import app.search2.ClickHelper.ClickCallback

class NewLinkScrollCallback(val activity: NewLinkDetailsActivity?) :
    ClickCallback {
    override fun onClick() {}

    override fun onDoubleClick() {
        activity!!.binding!!.scrollView.smoothScrollTo(0, 0)
    }
}
