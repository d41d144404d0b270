/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to `MessageFragment`. Each
 * gesture sets `pageNum` before calling `loadMessages`: back to 1 for a refresh, one higher for
 * load-more.
 */
package app.message.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.message.MessageFragment

class MessageRefreshListener(private val f: MessageFragment) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        f.pageNum = 1
        f.loadMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        f.pageNum++
        f.loadMessages()
    }
}
