/*
 * Declares six Retrofit POST search endpoints, each taking a caller-built request body and
 * emitting the raw OriginalModel reply. Three sit under v2/index, two under instant, and
 * fuzzyExploreNode under node.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody

interface SearchApi {
    @POST("v2/index/searchName")
    fun searchName(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("v2/index/searchInternal")
    fun searchInternal(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("v2/index/searchExternal")
    fun searchExternal(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("instant/search-node")
    fun searchNode(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("instant/search-fuzzy-explore")
    fun searchFuzzyExplore(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("node/fuzzyExplore")
    fun fuzzyExploreNode(@Body prams: RequestBody): Observable<OriginalModel>
}
