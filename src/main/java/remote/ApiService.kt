package remote

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The report and feedback endpoints of the app's server.
 */
interface ApiService {
    /** {"clientType", "reason", "reportObjId", "reportObjType", "reportType", ...}: reports content or a user. */
    @POST("report/save")
    fun report(@Body body: RequestBody): Observable<OriginalModel>

    /** {"contact", "content", "resources", "userId"}: sends feedback. */
    @POST("feedback/save")
    fun feedback(@Body body: RequestBody): Observable<OriginalModel>
}
