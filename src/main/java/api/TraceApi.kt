package api

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The trace endpoints of the app's server: the user's trace, page by page, and one moment of it.
 */
interface TraceApi {
    /** {"pageNum", "pageSize"}: one page of the trace, as a TraceListBean. */
    @POST("trace/pageTrace")
    fun getTraceList(@Body body: RequestBody): Observable<OriginalModel>

    /** {"instanceId"}: one moment of the trace, as a TraceMomentBean. */
    @POST("trace/getTraceMoment")
    fun getTraceMoment(@Body body: RequestBody): Observable<OriginalModel>
}
