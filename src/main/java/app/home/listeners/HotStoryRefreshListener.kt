/*
 * Pages the hot story list of HotStoryActivity, which holds currentPage and totalPages. Both
 * callbacks change currentPage and then call loadRecommendStories.
 */
package app.home.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.databinding.ActivityHotStoryLayoutBinding
import com.evtatra.main.home.HotStoryActivity

// Pull-to-refresh and load-more listener for hot story list
class HotStoryRefreshListener(private val activity: HotStoryActivity) : OnRefreshLoadMoreListener {

    override fun onLoadMore(rf: RefreshLayout) {
        // Once currentPage reaches totalPages, e.g. 3 of 3, the pending load is finished and
        // load-more is disabled instead of requesting page 4.
        if (activity.currentPage >= activity.totalPages) {
            val binding = activity.binding as ActivityHotStoryLayoutBinding
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            activity.currentPage++
            activity.loadRecommendStories()
        }
    }

    override fun onRefresh(rf: RefreshLayout) {
        activity.currentPage = 1
        activity.loadRecommendStories()
        val binding = activity.binding as ActivityHotStoryLayoutBinding
        // Refreshing turns load-more back on, undoing the disable applied at the last page.
        binding.refreshLayout.setEnableLoadMore(true)
    }
}
