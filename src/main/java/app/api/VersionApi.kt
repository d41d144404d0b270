/*
 * Declares one POST endpoint that sends a map body for a version-update check and emits the raw
 * OriginalModel reply.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

@JvmSuppressWildcards
interface VersionApi {

    @POST("version/pushVersionUpdate")
    fun checkVersionUpdate(@Body params:Map<String,Any>):Observable<OriginalModel>
}
