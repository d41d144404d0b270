/*
 * Stops both the refresh and the load-more indicators when the node view reports completion.
 */
package app.mine.listener

import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.SpaceNodeFragment

class SpaceNodeFinishCallback(private val fragment: SpaceNodeFragment) : NodeView.OnCompleteCallback {
    override fun onCallback() {
        fragment.binding!!.smartRefreshLayout.finishRefresh()
        fragment.binding!!.smartRefreshLayout.finishLoadMore()
    }
}
