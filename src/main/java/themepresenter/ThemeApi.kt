package themepresenter

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The theme endpoint of the app's server.
 */
interface ThemeApi {
    /** {"spaceId"}: the themes of a space, as a ThemeBean. */
    @POST("theme/list")
    fun getThemeList(@Body params: Map<String, String>): Observable<OriginalModel>
}
