package repository

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Saving the spaces chosen on the select-world screen.
 */
interface SelectWorldService {
    /** {"selects": [{"spaceId", "type", "userId"}, ...]}: the chosen spaces replace the saved ones. */
    @POST("space/saveSelect")
    fun saveSelects(@Body params: RequestBody): Observable<OriginalModel>
}
