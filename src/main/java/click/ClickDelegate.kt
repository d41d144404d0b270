package click

import android.view.View
import com.evtatra.main.explore.activity.HomeExploreMoreActivity

/**
 * Clicks of the explore-more screen, by type. 6: the outer world tab shows the outer space list in
 * place of the inner one, loading it the first time.
 */
class ClickDelegate(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            6 -> {
                val activity = target as HomeExploreMoreActivity
                val binding = activity.binding
                activity.tabPosition = 1
                binding.outSpaceLayout.visibility = View.VISIBLE
                binding.innerSpaceLayout.visibility = View.GONE
                activity.switchWorld(1)
                if (!activity.outerDataLoaded) {
                    val view = binding.outSpaceLayout
                    activity.presenter?.requestData(
                        view.getAccessType(), view.getCollId(), view.getFilerCloned(), view.filterModel, "",
                        view.getSortType(), activity.spaceId ?: "", activity.fromType
                    )
                }
            }
        }
    }
}
