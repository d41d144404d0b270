/*
 * Forwards the refresh layout's pull gestures to the StoryPagingListener given at construction. A
 * pull-to-refresh here therefore reaches its empty onRefresh and loads nothing.
 */
package app.mine.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.mine.StoryView

class StoryRefreshListener(callback: StoryPagingListener) :
    OnRefreshLoadMoreListener {

    private val callback: StoryView.RefreshCallback = callback

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        callback.onLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        callback.onRefresh()
    }
}
