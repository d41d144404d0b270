package presenter

import com.evtatra.main.request.bean.TraceListBean
import contract.TraceView
import java.lang.ref.WeakReference

/**
 * Hands a loaded page of traces to the screen, if it is still there, or the error code.
 */
class ListLoadListener(val viewRef: WeakReference<TraceView>) {
    fun onLoaded(bean: TraceListBean) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.onTraceLoaded(bean)
    }

    fun onFailed(msg: String) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.onLoadFailed(msg)
    }
}
