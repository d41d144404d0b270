package callback

import app.common.callback.ProgressCallback
import app.request.MessageCallback

/**
 * Hands the answer to unbinding WeChat, or the error code and message, to the load listener.
 */
class UnbindListener(val listener: MessageCallback) : ProgressCallback<String?> {
    override fun onSuccess(data: String?) {
        listener.onSuccess(data)
    }

    override fun onError(data: String?, code: Int, msg: String?) {
        listener.onFailed(code, msg ?: "")
    }
}
