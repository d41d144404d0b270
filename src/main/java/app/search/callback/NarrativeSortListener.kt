/*
 * Reloads a SearchSpaceFragment's narrative results when the sort changes: stores sortType, marks
 * the load as a refresh, then calls loadData.
 */
package app.search.callback

import com.evtatra.main.databinding.MultiNarrativeResultLayoutBinding
import com.evtatra.main.search.activity.SearchSortLayout
import com.evtatra.main.search.activity.SearchSpaceFragment

/**
 * The fragment's binding must be a MultiNarrativeResultLayoutBinding, since onSortChanged casts
 * it.
 */
class NarrativeSortListener(private val fragment: SearchSpaceFragment) : SearchSortLayout.SortChangeListener {
    override fun onSortChanged(sortType: Int) {
        // The new sort restarts paging at 1 and re-enables load-more before searching.
        fragment.sortType = sortType
        fragment.isRefresh = true
        fragment.page = 1
        (fragment.binding!! as MultiNarrativeResultLayoutBinding).smartRefreshLayout.setEnableLoadMore(true)
        fragment.loadData()
    }
}
