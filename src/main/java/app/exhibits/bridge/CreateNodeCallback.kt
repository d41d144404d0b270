package app.exhibits.bridge

import app.message.NodeMessageView
import app.view.BaseView
import presenter.ResultCallback
import com.evtatra.main.message.bean.NodeBean

/**
 * The host must be a NodeMessageView. Both paths call showLoading before passing on the result.
 */
class CreateNodeCallback(val _host: BaseView) : ResultCallback {
    override fun showNodeResult(response: Any) {
        with(_host as NodeMessageView) { showLoading(); onNodeLoaded(response as NodeBean) }
    }

    override fun showError(error: String) {
        with(_host as NodeMessageView) { showLoading(); onError(error) }
    }
}
