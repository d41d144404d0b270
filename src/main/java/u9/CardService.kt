package u9

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The card endpoint of the app's server, for the mine screen.
 */
interface CardService {
    /** {"spaceId", "userId"}: the user's card with the space's statistics, as a CardBean. */
    @POST("user/get-card")
    fun getCard(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<OriginalModel>
}
