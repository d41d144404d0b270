/*
 * Declares the Retrofit endpoints for narratives, their nodes and lines, links between nodes and
 * element checks. Every method POSTs a body to a relative path and returns an RxJava Observable of
 * the raw OriginalModel, which callers decode themselves; nothing is sent until the Observable is
 * subscribed.
 */
package app.narrative

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Stops Kotlin from writing Map<String, Any?> as a wildcard type in the JVM signature, so
 * Retrofit's reflection sees the plain parameter type when it picks a body converter.
 */
@JvmSuppressWildcards
open interface NarrativeApi {

    /**
     * The RequestBody is sent as the caller built it, bypassing the body converter that serializes
     * the map parameters of the other methods.
     */
    @POST("check/checkElement")
    fun checkElement(@Body prams: RequestBody): Observable<OriginalModel>
    /**
     * Takes free-form map keys; which fields the server expects is not fixed by this interface.
     */
    @POST("node/fuzzyExplore")
    fun fuzzyExploreNodes(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * 节点关联
     */
    @POST("link/create-link")
    fun createLink(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * 查询已有关联
     */
    @POST("link/listLinkInfoBetweenNodeId")
    fun listLinkInfoBetweenNodes(@Body params: Map<String, Any?>): Observable<OriginalModel>


    /**
     * narrative create
     */
    @POST("narrative/createNarrative")
    fun createNarrative(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * shared narrative detail
     */
    @POST("share/narrative/getNarrative")
    fun getShareNarrative(@Body params: Map<String, String?>): Observable<OriginalModel>

    /**
     * narrative detail
     */
    @POST("narrative/getNarrative")
    fun getNarrative(@Body params: Map<String, String?>): Observable<OriginalModel>

    /**
     * remove narratives
     */
    @POST("narrative/removeNarrativeByIds")
    fun removeNarratives(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * remove narratives node
     */
    @POST("narrative/removeNarrativeNodeByIds")
    fun removeNarrativeNodes(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * update narrative
     */
    @POST("narrative/updateNarrative")
    fun updateNarrative(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * move narrative node
     */
    @POST("narrative/moveNarrativeNode")
    fun moveNarrativeNode(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * 在叙事线中加入节点
     */
    @POST("narrative/insertNarrativeNode")
    fun insertNarrativeNode(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * 判断是否是叙事线节点
     */
    @POST("narrative/isNarrativeNode")
    fun isNarrativeNode(@Body params: Map<String, Any?>): Observable<OriginalModel>


    /**
     * create narrative line
     */
    @POST("narrative/createNarrativeLine")
    fun createNarrativeLine(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * 判断是否是叙事线
     */
    @POST("narrative/isNarrativeLine")
    fun isNarrativeLine(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /**
     * remove narrative lines
     */
    @POST("narrative/removeNarrativeLineByIds")
    fun removeNarrativeLines(@Body params: Map<String, Any?>): Observable<OriginalModel>
}
