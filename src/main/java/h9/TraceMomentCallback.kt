package h9

import app.common.callback.StringCallback
import com.evtatra.main.request.bean.TraceMomentBean
import r9.TraceMomentLoadListener

/**
 * Hands the loaded trace moment, or the error message, to the load listener.
 */
class TraceMomentCallback(val listener: TraceMomentLoadListener) : StringCallback<TraceMomentBean> {
    override fun onSuccess(data: TraceMomentBean) {
        listener.onLoaded(data)
    }

    override fun onFailure(msg: String?) {
        listener.onFailed(msg)
    }
}
