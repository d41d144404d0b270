/*
 * Completion callback for a node load that stops both the refresh and the load-more indicators,
 * since either gesture may have started the load.
 */
package app.mine.listener

import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.OtherSpaceNodeFragment

class OtherSpaceRefreshCallback(private val fragment: OtherSpaceNodeFragment) : NodeView.OnCompleteCallback {
    override fun onCallback() {
        fragment.binding!!.smartRefreshLayout.finishRefresh()
        fragment.binding!!.smartRefreshLayout.finishLoadMore()
    }
}
