/*
 * Declares Retrofit endpoints for the home screen, each sending its parameter map as the POST
 * request body and returning an RxJava Observable of OriginalModel. The banner, node, space and
 * pageAllNarrative calls take String-valued maps. The share, like and pageNarrative calls take
 * Any? values, so non-string parameters can be passed.
 */
package app.home

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

/**
 * Stops Kotlin from writing wildcard generic types into the Java method signatures, which Retrofit
 * refuses as parameter types.
 */
@JvmSuppressWildcards
interface BannerApi {
    @POST("space/listFrontBanner")
    fun listFrontBanner(@Body params: Map<String, String?>): Observable<OriginalModel>

    @POST("narrative/pageAllNarrative")
    fun pageAllNarrative(@Body params: Map<String, String?>): Observable<OriginalModel>

    @POST("node/hot-node")
    fun hotNodes(@Body params: Map<String, String?>): Observable<OriginalModel>

    @POST("space/onShowFrontBanner")
    fun onShowFrontBanner(@Body params: Map<String, String?>): Observable<OriginalModel>

    @POST("share/narrative/pageNarrative")
    fun sharePageNarrative(@Body params: Map<String, Any?>): Observable<OriginalModel>

    @POST("narrative/pageLikeNarrative")
    fun pageLikeNarrative(@Body params: Map<String, Any?>): Observable<OriginalModel>

    @POST("space/hot-space")
    fun hotSpaces(@Body params: Map<String, String?>): Observable<OriginalModel>

    @POST("narrative/pageNarrative")
    fun pageNarrative(@Body params: Map<String, Any?>): Observable<OriginalModel>
}
