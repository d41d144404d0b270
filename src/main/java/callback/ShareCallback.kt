package callback

import app.common.callback.ProgressCallback
import com.evtatra.main.share.bean.ShareBean
import sharing.ShareLoadListener

/**
 * Hands the share data the server made, or the error message, to the load listener.
 */
class ShareCallback(val listener: ShareLoadListener) : ProgressCallback<ShareBean?> {
    override fun onSuccess(data: ShareBean?) {
        if (data != null) {
            listener.onLoaded(data)
        } else {
            listener.onFailed(null)
        }
    }

    override fun onError(data: ShareBean?, code: Int, msg: String?) {
        listener.onFailed(msg)
    }
}
