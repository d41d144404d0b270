package app.api

import ad.Body
import ad.POST
import com.evtatra.libray.http.OriginalModel
import lb.Call

interface VersionApi {

    /**
     * The map is sent as the request body, and the path is taken relative to getBaseUrl().
     */
    @POST("version/pushVersionUpdate")
    fun checkVersionUpdate(@Body params:Map<String,Any>):Call<OriginalModel>
}
