package callback

import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding
import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.activity.HomeExploreMoreActivity

/**
 * Taps on a condition of an explore-more list, by kind. 11: a condition of the outer list is kept
 * as the selected one and the outer list is filtered by it.
 */
class ConditionClickCallback(val target: Any, val kind: Int) : ExploreMoreDataView.OnConditionClickListener {
    override fun onConditionClick(type: Int, position: Int) {
        when (kind) {
            11 -> {
                val activity = target as HomeExploreMoreActivity
                activity.outerSelectedPosition = position
                val binding = activity.binding as ActivityHomeExploreMoreBinding
                activity.applyFilter(type, binding.outSpaceLayout, activity.outerPageIndex)
            }
        }
    }
}
