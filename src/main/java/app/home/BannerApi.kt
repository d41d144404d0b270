package app.home

import ad.a_2
import ad.o_2
import com.evtatra.libray.http.OriginalModel
import lb.d_2

/**
 * Every endpoint takes its request parameters as one map, and null values are allowed in each map.
 */
interface BannerApi {
    @o_2("space/listFrontBanner")
    fun listFrontBanner(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    @o_2("narrative/pageAllNarrative")
    fun pageAllNarrative(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    @o_2("node/hot-node")
    fun hotNodes(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    @o_2("space/onShowFrontBanner")
    fun onShowFrontBanner(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    /**
     * These two accept Any? values, so their parameters need not be strings.
     */
    @o_2("share/narrative/pageNarrative")
    fun sharePageNarrative(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    @o_2("narrative/pageLikeNarrative")
    fun pageLikeNarrative(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    @o_2("space/hot-space")
    fun hotSpaces(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    @o_2("narrative/pageNarrative")
    fun pageNarrative(@a_2 params: Map<String, Any?>): d_2<OriginalModel>
}
