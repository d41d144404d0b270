package nodeapi

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The node group endpoint of the app's server.
 */
interface NodeApi {
    /** {"pageNum", "pageSize", "nodeCollectionId"}: the node groups of a collection, as a NodeBean. */
    @POST("nodeGroup/list")
    fun getNodeList(@Body params: RequestBody): Observable<OriginalModel>
}
