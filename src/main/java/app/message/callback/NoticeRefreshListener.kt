/*
 * Connects refresh and load-more gestures to `NoticeFragment`. A refresh resets `pageNum` to 1,
 * and load-more raises it by one. `pageNum` is always updated before `loadNotices` runs.
 */
package app.message.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.message.NoticeFragment

class NoticeRefreshListener(private val f: NoticeFragment) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        f.pageNum = 1
        f.loadNotices()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        f.pageNum++
        f.loadNotices()
    }
}
