/*
 * Declares the Retrofit endpoints the app calls on its backend. Each path is relative and is
 * resolved against the base URL of the Retrofit instance that builds this interface. Calling a
 * method only creates a cold Observable: the HTTP request goes out when it is subscribed to, and
 * again on each new subscription. Most calls are POSTs with a RequestBody sent as is. A few take a
 * Map or List body that Retrofit's converter serializes, and two GETs send a Map as query
 * parameters. Every result arrives wrapped in OriginalModel, which callers unpack themselves.
 */
package app.api.request

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Every call returns Observable<OriginalModel>. Most POST calls take a prebuilt RequestBody, so callers
 * must encode the JSON themselves.
 */
interface ApiService {
    // region 用户
    @POST("user/get-info")
    fun getUserInfo(@Body params: RequestBody): Observable<OriginalModel>
    
    /**
     * The body is written unchanged, so its JSON and media type are whatever the caller put into
     * the RequestBody; Retrofit's converter is not involved.
     */
    @POST("user/update-info")
    fun updateUserInfo(@Body params: RequestBody): Observable<OriginalModel>
    
    @POST("user/customHeadPortrait")
    fun customHeadPortrait(@Body params: RequestBody): Observable<OriginalModel>
    // endregion

    // region 资源
    @POST("v2/resources/page")
    fun pageResources(@Body prams: RequestBody): Observable<OriginalModel>
    
    /**
     * Shares the v2/resources/ prefix with paging, removal and duration updates; of these only
     * remove takes a typed body instead of a RequestBody.
     */
    @POST("v2/resources/save")
    fun saveResources(@Body prams: RequestBody): Observable<OriginalModel>
    
    /**
     * Unlike its neighbours, this takes a List<String> that the converter registered with Retrofit
     * serializes into the body, so callers pass the raw list rather than encoding it first.
     */
    @POST("v2/resources/remove")
    fun removeResources(@Body data: List<String>): Observable<OriginalModel>
    
    @POST("v2/resources/updateResourceTimeLength")
    fun updateResourceTimeLength(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 分享资源
    @POST("share/resource/page")
    fun pageShareResources(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 探索标签
    @POST("explore/addLabel")
    fun addLabel(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("explore/deleteLabel")
    fun deleteLabel(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 文章
    @POST("explore/save-article")
    fun saveArticle(@Body prams: RequestBody): Observable<OriginalModel>
    
    /**
     * Paging titles uses the v2/article/ path, while saving and deleting articles go through
     * explore/, so the article calls do not share one prefix.
     */
    @POST("v2/article/pageArticleTitle")
    fun pageArticleTitle(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("explore/delete-article")
    fun deleteArticle(@Body prams: RequestBody): Observable<OriginalModel>
    
    // endregion

    // region 分享文章
    @POST("share/article/pageArticleTitle")
    fun pageShareArticleTitle(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 分享连接组
    @POST("share/link/pageLinkGroup")
    fun pageShareLinkGroup(@Body prams: RequestBody): Observable<OriginalModel>
    
    /**
     * Here the v2 segment comes after share/link/, unlike the leading v2/ of the resource, like
     * and comment calls; getLinkDetail places it the same way in link/v2/detail.
     */
    @POST("share/link/v2/detail")
    fun getShareLinkDetail(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 探索节点
    @POST("explore/delete-individual-node")
    fun deleteIndividualNode(@Body prams: RequestBody): Observable<OriginalModel>
    
    /**
     * A GET with no body: each map entry becomes one URL query parameter, with names and values
     * URL-encoded by Retrofit because encoded is not set; an empty map sends the bare path.
     */
    @GET("explore/getNodeBySpaceIdAndNodeName")
    fun getNodeBySpaceIdAndNodeName(@QueryMap params: Map<String, String>): Observable<OriginalModel>
    
    // endregion


    // region 分享节点
    @POST("share/node/detail")
    fun getShareNodeDetail(@Body params: Map<String, String>): Observable<OriginalModel>
    
    /**
     * share/node/exploreList and node/exploreList both take a RequestBody and differ only in their
     * path prefix.
     */
    @POST("share/node/exploreList")
    fun listShareExploreNodes(@Body prams: RequestBody): Observable<OriginalModel>
    
    // endregion
    
    // region 分享标签
    @POST("share/searchLabelList")
    fun searchShareLabelList(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion
    
    // region 快速记录的标签
    @POST("instant/searchLabelList")
    fun searchInstantLabelList(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 连接组
    @POST("link/v2/detail")
    fun getLinkDetail(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("link/pageLinkGroup")
    fun pageLinkGroup(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("link/listLinkTitle")
    fun listLinkTitles(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("link/update")
    fun updateLink(@Body params: RequestBody): Observable<OriginalModel>
    // endregion

    // region 连接
    @POST("explore/deleteLink")
    fun deleteLink(@Body prams: RequestBody): Observable<OriginalModel>
    
    // endregion

    // region 节点
    @POST("explore/switchNodePrivacyType")
    fun switchNodePrivacyType(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("explore/upate-node-name")
    fun updateNodeName(@Body prams: RequestBody): Observable<OriginalModel>
    
    /**
     * Same query-map rule as getNodeBySpaceIdAndNodeName: every entry goes into the URL query and
     * nothing is sent as a body.
     */
    @GET("node/detail")
    fun getNodeDetail(@QueryMap params: Map<String, String>): Observable<OriginalModel>
    
    @POST("node/clone-exterior-node")
    fun cloneExteriorNode(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("node/sumCommentAndLike")
    fun sumCommentAndLike(@Body params: RequestBody): Observable<OriginalModel>
    
    @POST("node/exploreList")
    fun listExploreNodes(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("node/saveNodeAndLink")
    fun saveNodeAndLink(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("node/pageLastExploreList")
    fun pageLastExploreNodes(@Body prams: RequestBody): Observable<OriginalModel>
    
    @POST("node/updateNodeShape")
    fun updateNodeShape(@Body prams: RequestBody): Observable<OriginalModel>
    
    
    @POST("node/getNodeShapeWarehouse")
    fun getNodeShapeWarehouse(@Body prams: RequestBody): Observable<OriginalModel>
    // endregion

    // region 点赞
    @POST("v2/like/save-like")
    fun saveLike(@Body params: RequestBody): Observable<OriginalModel>
    
    /**
     * The like and comment calls all sit under v2/ and take a RequestBody built by the caller.
     */
    @POST("v2/like/cancel-like")
    fun cancelLike(@Body params: RequestBody): Observable<OriginalModel>
    
    @POST("v2/like/get-like-by-domain")
    fun getLikeByDomain(@Body params: RequestBody): Observable<OriginalModel>
    // endregion

    // region 评论
    @POST("v2/comment/save-comment")
    fun saveComment(@Body params: RequestBody): Observable<OriginalModel>
    
    @POST("v2/comment/delete-comment")
    fun deleteComment(@Body params: RequestBody): Observable<OriginalModel>
    
    @POST("v2/comment/get-comment-list-by-domain")
    fun listCommentsByDomain(@Body params: RequestBody): Observable<OriginalModel>
    // endregion

    // region 探索
    /** {"spaceId", "triggerType"}: the space's introduction, as IntroductionBean. */
    @POST("space/introduction")
    fun getIntroduction(@Body params: RequestBody): Observable<OriginalModel>

    /** {"spaceId"}: the counts of the space's nodes, links and media, as Statistics. */
    @POST("explore/statistics")
    fun getStatistics(@Body params: Map<String, String>): Observable<OriginalModel>

    /** {}: the posters to show, as a list of PosterBean. */
    @POST("poster/list")
    fun getPosters(@Body params: RequestBody): Observable<OriginalModel>

    /** {"spaceId", "type"}: adds the space to the user's recommended spaces. */
    @POST("space/rec/add")
    fun addRecSpace(@Body params: RequestBody): Observable<OriginalModel>

    /** {"spaceId", "type"}: removes the space from the user's recommended spaces. */
    @POST("space/rec/remove")
    fun removeRecSpace(@Body params: RequestBody): Observable<OriginalModel>
    // endregion

}
