package app.api

import ad.Body
import ad.POST
import com.evtatra.libray.http.OriginalModel
import lb.Call
import okhttp3.RequestBody

/**
 * Every endpoint takes a RequestBody that the caller has already built, so the caller sets the
 * media type. Each returns the raw OriginalModel.
 */
interface SearchApi {
    @POST("v2/index/searchName")
    fun searchName(@Body prams: RequestBody): Call<OriginalModel>

    @POST("v2/index/searchInternal")
    fun searchInternal(@Body prams: RequestBody): Call<OriginalModel>

    @POST("v2/index/searchExternal")
    fun searchExternal(@Body prams: RequestBody): Call<OriginalModel>

    /**
     * The instant/ and node/ paths sit outside v2/ but still resolve against the same base URL.
     */
    @POST("instant/search-node")
    fun searchNode(@Body prams: RequestBody): Call<OriginalModel>

    @POST("instant/search-fuzzy-explore")
    fun searchFuzzyExplore(@Body prams: RequestBody): Call<OriginalModel>

    @POST("node/fuzzyExplore")
    fun fuzzyExploreNode(@Body prams: RequestBody): Call<OriginalModel>
}
