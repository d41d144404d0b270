package request

import app.common.callback.ProgressCallback
import app.request.MessageCallback
import com.evtatra.main.select.bean.SelectBean

/**
 * Hands the spaces offered for choosing, or the error code and message, to the select-world
 * screen's listener.
 */
class SelectRequestCallback(val listener: MessageCallback) : ProgressCallback<SelectBean> {
    override fun onSuccess(data: SelectBean?) {
        listener.onSuccess(data)
    }

    override fun onError(data: SelectBean?, code: Int, msg: String?) {
        listener.onFailed(code, msg ?: "")
    }
}
