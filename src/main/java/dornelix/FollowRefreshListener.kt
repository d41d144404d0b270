/*
 * Connects the refresh layout's gestures to FollowMessageActivity, where only a pull-to-refresh
 * reloads messages.
 */
package dornelix

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.follow.view.FollowMessageActivity

/**
 * 统一的刷新加载更多监听器
 */
class FollowRefreshListener(private val activity: FollowMessageActivity) : OnRefreshLoadMoreListener {
    /**
     * Reloads the whole message list through the activity.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.loadFollowMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
