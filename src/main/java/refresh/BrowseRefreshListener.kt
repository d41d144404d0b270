package refresh

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.browse.BrowseFragment

/**
 * Pull-to-refresh reloads the selected worlds (which restarts the nodes at page 1); load-more
 * asks for the next page of nodes in the same session.
 */
class BrowseRefreshListener(private val fragment: BrowseFragment) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchSelectStatus()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.page++
        fragment.loadNodes()
    }
}
