/*
 * Switches the multi-search pager by the fragment's accessType: 5 selects index 1, and any other
 * value selects index 2.
 */
package app.search.callback

import app.search.ui.ItemCallback
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity

class ToggleTabSelector(private val fragment: MainSearchFragment) : ItemCallback {

    override fun switchTab() {
        val tabType = fragment.accessType

        // Both branches fetch the same pager, and only the target index differs, so accessType 5
        // lands one tab lower than any other access type.
        if (tabType == 5) {
            val viewPager = (fragment.requireActivity() as NewMultiSearchActivity).getViewPager()
            viewPager.currentItem = 1
        } else {
            val viewPager = (fragment.requireActivity() as NewMultiSearchActivity).getViewPager()
            viewPager.currentItem = 2
        }
    }
}
