/*
 * Passes node edit details on to a NodeEditListener, which is held as a ResultCallback. The result
 * is cast to NodeEditDetailsBean, and null results or null error messages are not passed on.
 */
package explore.callback

import app.common.callback.StringCallback
import com.evtatra.main.explore.request.NodeEditDetailsBean
import app.space.callback.ResultCallback
import home.explore.NodeEditListener

class NodeEditDetailsCallback(callback: NodeEditListener) : StringCallback<Any?> {

    val callback: ResultCallback = callback

    override fun onSuccess(resultEntity: Any?) {
        (resultEntity as NodeEditDetailsBean?)?.let {
            callback.onSuccess(it)
        }
    }

    override fun onFailure(errorMessage: String?) {
        errorMessage?.let { callback.onError(it) }
    }
}
