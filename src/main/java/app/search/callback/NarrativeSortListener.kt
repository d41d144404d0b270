package app.search.callback

import com.evtatra.main.databinding.MultiNarrativeResultLayoutBinding
import com.evtatra.main.search.activity.SearchSortLayout
import com.evtatra.main.search.activity.SearchSpaceFragment

class NarrativeSortListener(private val fragment: SearchSpaceFragment) : SearchSortLayout.SortChangeListener {
    override fun onSortChanged(sortType: Int) {
        // Sort type goes into startPage; paging restarts at 1 and load-more is re-enabled before
        // searching.
        fragment.startPage = sortType
        fragment.hasMore = true
        fragment.currentPage = 1
        (fragment.binding!! as MultiNarrativeResultLayoutBinding).refreshLayout.setEnableLoadMore(true)
        fragment.requestSearch()
    }
}
