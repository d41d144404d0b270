/*
 * Restarts node search after a sort change. The sort type is stored in startPage, and paging
 * resets to page 1 with hasMore and load-more turned back on before requestSearch.
 */
package app.search.callback

import com.evtatra.main.databinding.MultiNodeResultLayoutBinding
import com.evtatra.main.search.activity.NodeFragment
import com.evtatra.main.search.activity.SearchSortLayout

class NodeSortListener(private val fragment: NodeFragment) : SearchSortLayout.SortChangeListener {
    override fun onSortChanged(sortType: Int) {
        fragment.startPage = sortType
        fragment.hasMore = true
        fragment.currentPage = 1
        (fragment.binding!! as MultiNodeResultLayoutBinding).smartRefreshLayout.setEnableLoadMore(true)
        fragment.requestSearch()
    }
}
