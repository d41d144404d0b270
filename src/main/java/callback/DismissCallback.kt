package callback

import com.evtatra.main.explore.ExploreMoreDataView
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import io.reactivex.functions.Consumer

/**
 * Callbacks of the explore-more screen, by kind. 8: a condition of the inner list is kept as the
 * selected one and the inner list is filtered by it. 6: after the theme taps of an outer list
 * settle, the list reloads from page 1 with the selected themes as its collection filter.
 */
class DismissCallback(val target: Any, val kind: Int) : ExploreMoreDataView.OnConditionClickListener, Consumer<Any> {
    override fun onConditionClick(type: Int, position: Int) {
        when (kind) {
            8 -> {
                val activity = target as HomeExploreMoreActivity
                activity.innerSelectedPosition = position
                activity.applyFilter(type, activity.binding.innerSpaceLayout, activity.innerPageIndex)
            }
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            6 -> {
                val view = target as ExploreMoreDataView
                val activity = view.context as HomeExploreMoreActivity
                val selected = view.bannerAdapter.data.filter { it.isSelected }.map { it.id }
                view.setCollId(if (selected.isEmpty()) null else selected.joinToString(","))
                activity.outerPageIndex = 1
                activity.presenter?.requestData(
                    view.getAccessType(), view.getCollId(), view.getFilerCloned(), view.filterModel, "",
                    view.getSortType(), activity.spaceId ?: "", activity.fromType
                )
            }
        }
    }
}
