/*
 * Reacts to a new sort choice by storing it on the NarrativeFragment and reloading the list from
 * page 1.
 */
package app.search.callback

import com.evtatra.main.databinding.MultiNarrativeResultLayoutBinding
import com.evtatra.main.search.activity.NarrativeFragment
import com.evtatra.main.search.activity.SearchSortLayout

class NarrativeSortListener2(
    private val fragment: NarrativeFragment
) : SearchSortLayout.SortChangeListener {

    override fun onSortChanged(newType: Int) {
        fragment.sortType = newType
        // This is the same reset a refresh performs: isRefresh and page are set before loadData
        // runs, and load-more is switched back on.
        fragment.isRefresh = true
        fragment.page = 1

        val binding = fragment.binding!! as MultiNarrativeResultLayoutBinding
        binding.smartRefreshLayout.setEnableLoadMore(true)

        fragment.loadData()
    }
}
