package home.explore

import app.explore.callback.HomeExploreMoreView
import com.evtatra.main.explore.request.HomeExploreMoreBean

/**
 * Hands the loaded space items, or the error, to the presenter's view, which must be a
 * HomeExploreMoreView. Nothing happens once the view is gone.
 */
class SpaceLoadListener(private val presenter: ExplorePresenter2) : HomeExploreMoreListener {
    override fun onSuccess(data: Any) {
        val view = presenter.getView() as HomeExploreMoreView? ?: return
        view.showLoading()
        view.showMore(data as HomeExploreMoreBean)
    }

    override fun onError(message: String) {
        val view = presenter.getView() as HomeExploreMoreView? ?: return
        view.showLoading()
        view.showError(message)
    }

    override fun showLoading() {
        presenter.getView()?.showLoading()
    }

    override fun hideLoading() {
        presenter.getView()?.hideLoading()
    }
}
