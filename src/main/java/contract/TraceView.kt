package contract

import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean

/**
 * The trace list screen: a page of traces, the error code, and its loading state.
 */
interface TraceView {
    fun showLoadingView()

    fun hideLoadingView()

    fun onTraceLoaded(traceBean: TraceListBean)

    fun onTagsLoaded(any: List<LatestNodelinkBean.Tag>)

    fun onDeleteSuccess()

    /** msg is the error code as text, such as "999" for a network error. */
    fun onLoadFailed(msg: String)

    /** A message for the screen to show; a screen that shows none keeps this default. */
    fun showMessage(msg: String) {}

    /** The list came back empty; a screen with no empty view of its own keeps this default. */
    fun showEmpty() {}

    /** An error text for the screen to show; a screen that shows none keeps this default. */
    fun showError(msg: String) {}

    /** The unread-message list came back empty; a screen that marks nothing keeps this default. */
    fun onEmptyMessage() {}
}
