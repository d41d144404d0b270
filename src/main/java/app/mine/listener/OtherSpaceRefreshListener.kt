/*
 * Connects the pull gestures of the node page's refresh layout to the fragment's loader.
 */
package app.mine.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.mine.OtherSpaceNodeFragment

class OtherSpaceRefreshListener(private val fragment: OtherSpaceNodeFragment) :
    OnRefreshLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more advances refreshType by one and keeps sessionId. Refresh, below, sets it back
        // to 1 and clears sessionId before reloading.
        fragment.refreshType++
        fragment.loadNodes()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshType = 1
        fragment.sessionId = null
        fragment.loadNodes()
    }
}
