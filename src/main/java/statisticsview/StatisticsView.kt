package statisticsview

import com.evtatra.main.explore.request.HomeExploreMoreBean
import views.LoadingView

/**
 * The statistics screen: the counts of the user's space, or the message of a failed request.
 */
interface StatisticsView : LoadingView {
    fun showStatistics(it: HomeExploreMoreBean?, pageIndex: Int)

    fun showErrorMessage(msg: String)

    fun onRefreshDone()
}
