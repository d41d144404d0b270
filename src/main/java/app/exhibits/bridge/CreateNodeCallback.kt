package app.exhibits.bridge

import app.message.NodeMessageView
import app.view.BaseView
import presenter.ResultCallback
import com.evtatra.main.message.bean.NodeBean

/**
 * The host must be a NodeMessageView. Both paths hide the loading dialog before passing on the result.
 */
class CreateNodeCallback(val _host: BaseView) : ResultCallback {
    override fun onNodeResult(node: NodeBean) {
        with(_host as NodeMessageView) { hideLoading(); onNodeLoaded(node) }
    }

    override fun onError(msg: String) {
        with(_host as NodeMessageView) { hideLoading(); onError(msg) }
    }
}
