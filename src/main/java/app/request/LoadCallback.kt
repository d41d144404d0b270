package app.request

import app.common.callback.StringCallback
import net.ResultCallback

/**
 * Hands a request's answer to a result listener: the parsed result ("" when there is none), or the
 * error message ("" when there is none).
 */
class LoadCallback(private val listener: ResultCallback) : StringCallback<Any?> {
    override fun onSuccess(data: Any?) {
        listener.onSuccess(data ?: "")
    }

    override fun onFailure(msg: String?) {
        listener.onError(msg ?: "")
    }
}
