package api

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The explore statistics endpoint of the app's server.
 */
interface ExploreApi {
    /** {} for the signed-in user's space, or {"spaceId"}: the counts of nodes, links and media. */
    @POST("explore/statistics")
    fun getStatistics(@Body params: RequestBody): Observable<OriginalModel>
}
