/*
 * Adapts ProgressCallback<String> to SelectCompleteCallback, passing success data unchanged and
 * reporting errors only when their message is non-null.
 */
package app.garterix

import app.common.callback.ProgressCallback
import app.select.callback.SelectCompleteCallback

class StringCallback(
    private val callback: SelectCompleteCallback
) : ProgressCallback<String> {
    override fun onSuccess(data: String?) {
        callback.onSuccess(data)
    }

    override fun onError(data: String?, code: Int, message: String?) {
        message?.let { callback.onFailed(code, it) }
    }

}
