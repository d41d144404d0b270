package handler

import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pull-to-refresh and load-more of the inner world's list: a refresh reloads from page 1, a load-more
 * asks for the next page, with the list's current conditions.
 */
class InnerRefreshListener(val activity: HomeExploreMoreActivity) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.innerPageIndex = 1
        load("")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.innerPageIndex++
        load(activity.spaceBean?.getSessionid() ?: "")
    }

    /** sessionId: where the last page ended (the loaded bean's sessionid), empty for the first page. */
    private fun load(sessionId: String) {
        val view = activity.binding.innerSpaceLayout
        activity.presenter?.requestData(
            view.getAccessType(), view.getCollId(), view.getFilerCloned(), view.filterModel, sessionId,
            view.getSortType(), activity.spaceId ?: "", activity.fromType
        )
    }
}
