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
}
