package net

import app.common.callback.StringCallback
import app.request.ResultCallback

/**
 * Hands the server's answer to a code request to the listener: the answer, or the error message
 * ("" when there is none). A null answer never reaches the listener.
 */
class SendCodeCallbackAdapter(private val listener: ResultCallback) : StringCallback<String> {
    override fun onSuccess(data: String?) {
        data?.let { listener.onSuccess(it) }
    }

    override fun onFailure(msg: String?) {
        listener.onFailed(msg ?: "")
    }
}
