package api

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The signed-in user's liked nodes, links and articles, page by page ({"pageNum", "pageSize"}).
 */
interface LikedArticleApi {
    @POST("v2/like/pageLikeNode")
    fun getLikedNodes(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<OriginalModel>

    @POST("v2/like/pageLikeLink")
    fun getLikedLinks(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<OriginalModel>

    @POST("v2/like/pageLikeArticle")
    fun getLikedArticles(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<OriginalModel>
}
