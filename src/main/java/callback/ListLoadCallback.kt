package callback

import app.common.callback.StringCallback
import com.evtatra.main.request.bean.TraceListBean
import presenter.ListLoadListener

/**
 * Hands a loaded page of traces, or the error message, to the load listener.
 */
class ListLoadCallback(val listener: ListLoadListener) : StringCallback<TraceListBean> {
    override fun onSuccess(data: TraceListBean) {
        listener.onLoaded(data)
    }

    override fun onFailure(msg: String?) {
        listener.onFailed(msg ?: "")
    }
}
