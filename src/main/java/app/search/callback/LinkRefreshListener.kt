package app.search.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.search.activity.LinkFragment

class LinkRefreshListener(private val fragment: LinkFragment) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.isFirstPage = false
        // State is set before requestData reads it: load-more advances a page, refresh restarts at
        // 1 and turns load-more back on.
        fragment.pageNum++
        fragment.requestData()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.isFirstPage = true
        fragment.pageNum = 1
        fragment.binding.smartRefreshLayout.setEnableLoadMore(true)
        fragment.requestData()
    }
}
