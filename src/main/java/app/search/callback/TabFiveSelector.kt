/*
 * Switches the multi-search pager to index 5 whatever the fragment's state; the fragment's
 * activity must be a NewMultiSearchActivity for the cast to succeed.
 */
package app.search.callback

import app.search.ui.ItemCallback
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity

class TabFiveSelector(private val fragment: MainSearchFragment) : ItemCallback {

    override fun switchTab() {
        val viewPager = (fragment.requireActivity() as NewMultiSearchActivity).getViewPager()
        viewPager.setCurrentItem(5)
    }
}
