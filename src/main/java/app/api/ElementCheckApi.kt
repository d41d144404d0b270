/*
 * Declares three Retrofit POST endpoints that take a prebuilt request body and emit the raw
 * OriginalModel reply. checkShareElement differs from checkElement only by its share/ path prefix.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody

interface ElementCheckApi {

    @POST("check/checkElement")
    fun checkElement(@Body params: RequestBody): Observable<OriginalModel>

    @POST("share/check/checkElement")
    fun checkShareElement(@Body params: RequestBody): Observable<OriginalModel>

    @POST("explore/latestNodelink")
    fun getLatestNodelink(@Body params: RequestBody): Observable<OriginalModel>

}
