package config

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The node collections configured for the explore screens.
 */
interface NodeCollectionManageService {
    /** {"languageType" (0 Chinese, 1 other), "platform"}: the collections, as NodeCollectionBeans. */
    @POST("nodeCollectionManage/query")
    fun query(@Body params: RequestBody): Observable<OriginalModel>
}
