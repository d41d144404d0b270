package app.api

import ad.Body
import ad.POST
import com.evtatra.libray.http.OriginalModel
import lb.Call
import okhttp3.RequestBody

interface ElementCheckApi {

    @POST("check/checkElement")
    fun checkElement(@Body params: RequestBody): Call<OriginalModel>

    /**
     * Takes the same body as checkElement and is chosen when the user has no token.
     */
    @POST("share/check/checkElement")
    fun checkShareElement(@Body params: RequestBody): Call<OriginalModel>

    @POST("explore/latestNodelink")
    fun getLatestNodelink(@Body params: RequestBody): Call<OriginalModel>

}
