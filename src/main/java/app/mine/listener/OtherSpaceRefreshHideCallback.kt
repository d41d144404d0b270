/*
 * Does the same completion step as OtherSpaceRefreshCallback, stopping both the refresh and
 * load-more indicators, and also hides the skeleton placeholder layout once loading finishes.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.OtherSpaceNodeFragment

class OtherSpaceRefreshHideCallback(private val fragment: OtherSpaceNodeFragment) :
    NodeView.OnCompleteCallback {
    override fun onCallback() {
        fragment.binding!!.smartRefreshLayout.finishRefresh()
        fragment.binding!!.smartRefreshLayout.finishLoadMore()
        fragment.binding.skeletonView.skeletonLayout.visibility =
            View.GONE
    }
}
