/*
 * Adapts a ProgressCallback of ShareBean to a ResultCallback. It forwards only non-null results
 * and non-null error messages, and ignores the error body and code.
 */
package share.listener

import app.common.callback.ProgressCallback
import com.evtatra.main.share.bean.ShareBean
import share.ShareLoadListener
import app.space.callback.ResultCallback

class ShareListener(delegate: ShareLoadListener) : ProgressCallback<ShareBean?> {

    @JvmField
    val delegate: ResultCallback

    init {
        // The assignment compiles only because ShareLoadListener is a ResultCallback.
        this.delegate = delegate
    }

    override fun onSuccess(t: ShareBean?) {
        t?.let { delegate.onSuccess(it) }
    }

    override fun onError(o: ShareBean?, code: Int, message: String?) {
        message?.let { delegate.onError(it) }
    }
}
