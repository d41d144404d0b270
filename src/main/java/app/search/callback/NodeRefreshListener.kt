package app.search.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.search.activity.NodeFragment

class NodeRefreshListener(private val fragment: NodeFragment) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more clears hasMore before requesting; refresh sets it again, restarts at page 1
        // and turns load-more back on.
        fragment.hasMore = false
        fragment.currentPage++
        fragment.requestSearch()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.hasMore = true
        fragment.currentPage = 1
        fragment.binding.smartRefreshLayout.setEnableLoadMore(true)
        fragment.requestSearch()
    }
}
