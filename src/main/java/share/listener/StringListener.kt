/*
 * Adapts a StringCallback to a ResultCallback. Success strings go to onSuccess and failure
 * messages go to onError, and null values of either are dropped silently.
 */
package share.listener

import app.common.callback.StringCallback
import share.StringSource
import app.space.callback.ResultCallback

class StringListener(delegate: StringSource) : StringCallback<String> {

    @JvmField
    val delegate: ResultCallback

    init {
        this.delegate = delegate
    }

    override fun onSuccess(t: String?) {
        t?.let { delegate.onSuccess(it) }
    }

    override fun onFailure(s: String?) {
        s?.let { delegate.onError(it) }
    }
}
