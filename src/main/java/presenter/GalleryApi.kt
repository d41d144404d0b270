package presenter

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The gallery endpoint of the app's server.
 */
interface GalleryApi {
    /** {"id"}: the pictures and videos of a node, as GllerMedoBeans. */
    @POST("node/gallery")
    fun getGallery(@Body params: Map<String, String?>): Observable<OriginalModel>
}
