/*
 * Switches the multi-search pager to index 2 when labelSearch is true and to 3 otherwise, one
 * below the indices NoteTabSelector uses for the same flag.
 */
package app.search.callback

import app.search.ui.ItemCallback
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity

class UserTabSelector(private val fragment: MainSearchFragment) : ItemCallback {

    override fun switchTab() {
        val viewPager = (fragment.requireActivity() as NewMultiSearchActivity).getViewPager()
        val spaceVisible = fragment.labelSearch
        val tabIndex = if (spaceVisible) 2 else 3
        viewPager.setCurrentItem(tabIndex)
    }
}
