package app.follow

import ad.a_2
import ad.o_2
import com.evtatra.libray.http.OriginalModel
import lb.d_2

/**
 * Every call takes a caller-built parameter map whose keys become the request fields.
 */
interface FollowApi {

    @o_2("user_v2/follow-page")
    fun fetchFollowPage(@a_2 params: MutableMap<String, Any?>): d_2<OriginalModel>

    @o_2("user_v2/delete-follow-message")
    fun deleteFollowMessage(@a_2 params: Map<String, String>): d_2<OriginalModel>

    @o_2("user_v2/note")
    fun fetchNote(@a_2 params: Map<String, String>): d_2<OriginalModel>

    /**
     * operateFollow supplies operateType and userId in this map.
     */
    @o_2("user_v2/follow")
    fun follow(@a_2 params: MutableMap<String, Any?>): d_2<OriginalModel>
}
