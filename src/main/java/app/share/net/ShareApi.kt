/*
 * Defines Retrofit endpoints for sharing. Both POST a caller-built request body and emit the
 * server's OriginalModel reply as an RxJava Observable; ShareRepository uses createShare.
 */
package app.share.net

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody

interface ShareApi {

    /**
     * 创建分享
     */
    @POST("share/create")
    fun createShare(@Body params: RequestBody): Observable<OriginalModel>

    /**
     * 记录分享
     */
    @POST("share/updateShareRecord")
    fun updateShareRecord(@Body params: RequestBody): Observable<OriginalModel>

}
