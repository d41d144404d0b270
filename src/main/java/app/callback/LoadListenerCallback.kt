package app.callback

import app.common.callback.StringCallback
import app.request.ResultCallback

/**
 * Hands a request's answer to a result listener: the parsed result, or the error message ("" when
 * there is none). A null result never reaches the listener.
 */
class LoadListenerCallback(private val listener: ResultCallback) : StringCallback<Any?> {
    override fun onSuccess(data: Any?) {
        data?.let { listener.onSuccess(it) }
    }

    override fun onFailure(msg: String?) {
        listener.onFailed(msg ?: "")
    }
}
