/*
 * Pages the recommend list of RecommendFragment. Refresh delegates to loadData. Load-more asks the
 * HomePresenter for the next page of hot nodes until page reaches totalPages.
 */
package app.home.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.home.RecommendFragment
import home.HomePresenter

// Recommend list pull-to-refresh/load-more callback
class RecommendRefreshListener(private val fragment: RecommendFragment) : OnRefreshLoadMoreListener {

    override fun onRefresh(rf: RefreshLayout) {
        fragment.loadData()
    }

    override fun onLoadMore(rf: RefreshLayout) {
        // page is incremented before the request, so at page 2 of 5 the presenter is asked for
        // page 3.
        if (fragment.page < fragment.totalPages) {
            fragment.page++
            val presenter = fragment.presenter as HomePresenter?
            presenter!!.loadHotNodes(fragment.page, fragment.pageSize)
        } else {
            // At the last page the pending load is finished and load-more is switched off before
            // nodeView gets its bottom padding.
            val binding = fragment.binding as FragmentRecommendLayoutBinding
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(false)
            val nodeView = binding.nodeView
            val context = nodeView.context
            // 45dp bottom padding once the last page is reached
            val bottomPaddingPx = (context.getResources().getDisplayMetrics().density * 45.0f + 0.5f).toInt()
            nodeView.setPadding(0, 0, 0, bottomPaddingPx)
        }
    }
}
