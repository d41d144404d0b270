package app.space

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The spaces offered for choosing on the browse tab: themes, recommended, friends' and followed
 * spaces, and whether all followed ones are chosen.
 */
interface SpaceApi {
    @POST("space/listSelect")
    fun listSelect(@Body params: RequestBody): Observable<OriginalModel>
}
