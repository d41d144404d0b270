/*
 * Forwards a string result to a ContentCallback; errors are passed on with their code only when
 * they carry a message.
 */
package app.message.callbacks

import app.common.callback.ProgressCallback
import message.presenter.ContentCallback

class StringResultCallback(
    private val target: ContentCallback
) : ProgressCallback<String?> {

    override fun onSuccess(response: String?) {
        this.target.onSuccess(response)
    }

    override fun onError(response: String?, errorCode: Int, msg: String?) {
        msg?.let { error ->
            this.target.onFailed(errorCode, error)
        }
    }
}
