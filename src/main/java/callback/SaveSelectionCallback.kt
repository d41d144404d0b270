package callback

import app.common.callback.ProgressCallback
import app.select.callback.SelectCompleteCallback

/**
 * Passes the answer to saving the chosen spaces on to the select-world screen's listener.
 */
class SaveSelectionCallback(val listener: SelectCompleteCallback) : ProgressCallback<String> {
    override fun onSuccess(data: String?) {
        listener.onSuccess(data)
    }

    override fun onError(data: String?, code: Int, msg: String?) {
        listener.onFailed(code, msg ?: "")
    }
}
