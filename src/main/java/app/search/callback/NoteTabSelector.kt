/*
 * Switches the multi-search pager to a tab whose index depends on the fragment's labelSearch flag.
 */
package app.search.callback

import app.search.ui.ItemCallback
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity

class NoteTabSelector(private val fragment: MainSearchFragment) : ItemCallback {

    override fun switchTab() {
        val spaceVisible = fragment.labelSearch
        // The index shifts by one with the flag: true gives 3 and false gives 4.
        val tabIndex = if (spaceVisible) 3 else 4
        val viewPager = (fragment.requireActivity() as NewMultiSearchActivity).getViewPager()
        viewPager.currentItem = tabIndex
    }
}
