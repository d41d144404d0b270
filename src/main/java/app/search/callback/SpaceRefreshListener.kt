package app.search.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.search.activity.SearchSpaceFragment

class SpaceRefreshListener(private val fragment: SearchSpaceFragment) : OnRefreshLoadMoreListener {

    /**
     * Page and isRefresh are set before loadData runs. Load more advances one page, and refresh
     * restarts at page 1 with load-more turned back on.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.isRefresh = false
        fragment.page = fragment.page + 1
        fragment.loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.isRefresh = true
        fragment.page = 1
        fragment.binding.smartRefreshLayout.setEnableLoadMore(true)
        fragment.loadData()
    }
}
