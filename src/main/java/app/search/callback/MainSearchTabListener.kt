/*
 * When the callback fires, moves the hosting activity's pager: page 1 for label searches,
 * otherwise page 2 when accessType is 5 and page 3 for any other type.
 */
package app.search.callback

import app.search.ui.ItemCallback
import com.evtatra.main.search.activity.MainSearchFragment
import com.evtatra.main.search.activity.NewMultiSearchActivity

class MainSearchTabListener(private val fragment: MainSearchFragment) : ItemCallback {
    override fun onItemClick() {
        // The fragment must be hosted by NewMultiSearchActivity, or the casts throw.
        if (fragment.labelSearch) {
            (fragment.requireActivity() as NewMultiSearchActivity).getViewPager().currentItem = 1
        } else {
            if (fragment.accessType == 5) {
                (fragment.requireActivity() as NewMultiSearchActivity).getViewPager().currentItem = 2
            } else {
                (fragment.requireActivity() as NewMultiSearchActivity).getViewPager().currentItem = 3
            }
        }
    }
}
