package callback

import app.common.callback.StringCallback
import com.evtatra.main.message.bean.NodeBean
import presenter.ResultCallback

/**
 * Hands the node the server created, or the error message, to the result callback; a missing node
 * is dropped.
 */
class NodeResponseCallback(val callback: ResultCallback) : StringCallback<NodeBean?> {
    override fun onSuccess(data: NodeBean?) {
        if (data != null) {
            callback.onNodeResult(data)
        }
    }

    override fun onFailure(msg: String?) {
        callback.onError(msg ?: "")
    }
}
