package app.share.net

import ad.a_2
import ad.o_2
import com.evtatra.libray.http.OriginalModel
import lb.d_2
import okhttp3.RequestBody

/**
 * Share endpoints. Both take a JSON RequestBody that the caller builds.
 */
interface ShareApi {

    /**
     * 创建分享
     */
    @o_2("share/create")
    fun createShare(@a_2 params: RequestBody): d_2<OriginalModel>

    /**
     * 记录分享
     */
    @o_2("share/updateShareRecord")
    fun updateShareRecord(@a_2 params: RequestBody): d_2<OriginalModel>

}
