/*
 * Pages the article fragment's search from the refresh layout's gestures: load-more clears refresh
 * and advances page, refresh sets it and resets to page 1.
 */
package app.search.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.search.activity.ArticleFragment

class ArticleRefreshListener(private val fragment: ArticleFragment) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Both paths set this state before requestSearch reads it.
        fragment.refresh = false
        fragment.page++
        fragment.requestSearch()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refresh = true
        fragment.page = 1
        fragment.requestSearch()
    }
}
