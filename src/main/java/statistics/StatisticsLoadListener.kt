package statistics

import com.evtatra.main.explore.request.ExploreList
import com.evtatra.main.explore.request.HomeExploreMoreBean

/**
 * Hands the loaded counts to the screen, if it is still there.
 */
class StatisticsLoadListener(val presenter: StatisticsPresenter) {
    fun onLoaded(bean: HomeExploreMoreBean?) {
        val view = presenter.viewRef?.get() ?: return
        view.hideLoadingView()
        // The statistics request has no pages.
        view.showStatistics(bean, 0)
        view.onRefreshDone()
    }

    /**
     * An answer read as a node list carries no counts: the loading view goes and the counts
     * shown stay as they are.
     */
    fun onLoaded(list: ExploreList) {
        val view = presenter.viewRef?.get() ?: return
        view.hideLoadingView()
        view.onRefreshDone()
    }

    fun onFailed(message: String?) {
        val view = presenter.viewRef?.get() ?: return
        view.hideLoadingView()
        view.showErrorMessage(message ?: "")
        view.onRefreshDone()
    }
}
