package mvp

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The space endpoint of the app's server.
 */
interface MineApi {
    /** {"userId"}: that user's space, as a SpaceBean. */
    @POST("space/getSpaceInfo")
    fun getSpaceInfo(@Body params: Map<String, String?>): Observable<OriginalModel>
}
