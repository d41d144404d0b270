/*
 * Pages the liked-node list: refresh restarts at page 1, load-more advances a page, and both
 * reload through the fragment.
 */
package app.liked

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.mine.like.LikedNodeFragment

/**
 * File: LikedNodeRefreshListener
 * Description: 开启下拉和支持上拉
 */

class LikedNodeRefreshListener(private val fragment: LikedNodeFragment) : OnRefreshLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is changed before loadData, so the call sees the new page.
        fragment.pageNum ++
        fragment.loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageNum = 1
        fragment.loadData()
    }
}
