/*
 * Declares Retrofit POST endpoints under user_v2 for following, the follow page, deleting follow
 * messages and notes; each sends its map as the request body and emits an OriginalModel.
 */
package app.follow

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

@JvmSuppressWildcards
interface FollowApi {

    @POST("user_v2/follow-page")
    fun fetchFollowPage(@Body params: MutableMap<String, Any?>): Observable<OriginalModel>

    @POST("user_v2/delete-follow-message")
    fun deleteFollowMessage(@Body params: Map<String, String>): Observable<OriginalModel>

    @POST("user_v2/note")
    fun fetchNote(@Body params: Map<String, String>): Observable<OriginalModel>

    @POST("user_v2/follow")
    fun follow(@Body params: MutableMap<String, Any?>): Observable<OriginalModel>
}
