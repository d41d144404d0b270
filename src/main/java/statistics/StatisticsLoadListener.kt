package statistics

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

    fun onFailed(message: String?) {
        val view = presenter.viewRef?.get() ?: return
        view.hideLoadingView()
        view.showErrorMessage(message ?: "")
        view.onRefreshDone()
    }
}
