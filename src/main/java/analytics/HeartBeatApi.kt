package analytics

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The statistics endpoints of the app's server. Bodies are JSON objects.
 */
interface HeartBeatApi {
    /** {"platform"}: the app is alive and signed in. */
    @POST("statistics/heartbeat")
    fun heartbeat(@Body body: RequestBody): Observable<OriginalModel>

    /** {"objectIds", "visitType", "platform", "userId"}: objects the user saw in a list. */
    @POST("statistics/visit")
    fun reportVisit(@Body body: RequestBody): Observable<OriginalModel>

    /**
     * {"objectId", "objectType", "action", "value"}: one action on one object: "enter" (value: 1
     * own, 2 other's), "stay" (value: seconds), "read", "privacy" (value: privacy type).
     */
    @POST("statistics/report")
    fun report(@Body body: RequestBody): Observable<OriginalModel>
}
