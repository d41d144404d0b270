package u9

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The friend endpoints of the app's server. Bodies are JSON objects; paths are relative to the
 * base url.
 */
@JvmSuppressWildcards
interface FriendApi {
    /** {"userId"}: the friend requests and notices addressed to the user. */
    @POST("friend/noticeList")
    fun getFriendNotices(@Body body: RequestBody): Observable<OriginalModel>

    /** {}: the signed-in user's friends. */
    @POST("friend/list")
    fun getFriends(@Body body: RequestBody): Observable<OriginalModel>

    /** {"friendUserId"}: one user's profile as seen by the signed-in user. */
    @POST("friend/info")
    fun getFriendInfo(@Body params: Map<String, String>): Observable<OriginalModel>

    /** {"noticeId"}: marks a friend notice read. */
    @POST("friend/readNotice")
    fun readNotice(@Body body: RequestBody): Observable<OriginalModel>

    /** {"friendUserId", "remark"}: asks a user to be friends. */
    @POST("friend/apply")
    fun sendApply(@Body params: Map<String, String?>): Observable<OriginalModel>

    /** {"applyId", "applyResult"}: answers a request, 1 to accept, 2 to refuse, 3 to delete it. */
    @POST("friend/handleApply")
    fun handleApply(@Body params: Map<String, Any?>): Observable<OriginalModel>

    /** {"friendUserId", "friendRemark"}: sets the name the user gives a friend. */
    @POST("friend/updateRemark")
    fun updateRemark(@Body params: Map<String, String?>): Observable<OriginalModel>
}
