package presenter

import app.common.callback.ProgressCallback
import callback.ExploreCallback
import com.evtatra.main.explore.request.NodeDetailsBean
import home.explore.MediaLibPresenter

/**
 * Hands the details of the node nodeId to the presenter's screen; on an error the screen only
 * ends its loading state.
 */
class NodeDetailsCallback(
    private val presenter: MediaLibPresenter,
    private val nodeId: String?
) : ProgressCallback<NodeDetailsBean> {

    override fun onSuccess(data: NodeDetailsBean?) {
        val view = presenter.getView() as ExploreCallback? ?: return
        if (data != null) {
            view.onNodeDetailsLoaded(data)
        } else {
            view.onLoadFinished()
        }
    }

    override fun onError(data: NodeDetailsBean?, code: Int, msg: String?) {
        (presenter.getView() as ExploreCallback?)?.onLoadFinished()
    }
}
