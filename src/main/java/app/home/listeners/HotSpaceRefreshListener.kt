/*
 * Pull-to-refresh resets HotSpaceActivity to page 1 and has its presenter, cast to HomePresenter,
 * reload hot spaces with the activity's pageSize.
 */
package app.home.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.home.HotSpaceActivity
import home.HomePresenter

/**
 * 热门空间列表刷新/加载更多监听
 */
class HotSpaceRefreshListener(private val activity: HotSpaceActivity) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // currentPage is reset first because the request reads the page back from the activity.
        activity.currentPage = 1
        (activity.presenter!! as HomePresenter).loadHotSpaces(activity.currentPage, activity.pageSize)
    }
}
