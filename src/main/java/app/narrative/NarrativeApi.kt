package app.narrative

import ad.a_2
import ad.o_2
import com.evtatra.libray.http.OriginalModel
import lb.d_2
import okhttp3.RequestBody

/**
 * Endpoints for narratives, nodes and links. fetchNarrative picks getShareNarrative when there is
 * no login token and getNarrative otherwise. Those two take only string values, while the other
 * map-based calls accept any value, including null.
 */
open interface NarrativeApi {

    /**
     * Unlike the other calls, this one takes an already built RequestBody, so the caller controls
     * the encoding.
     */
    @o_2("check/checkElement")
    fun checkElement(@a_2 prams: RequestBody): d_2<OriginalModel>
    @o_2("node/fuzzyExplore")
    fun fuzzyExploreNodes(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * 节点关联
     */
    @o_2("link/create-link")
    fun createLink(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * 查询已有关联
     */
    @o_2("link/listLinkInfoBetweenNodeId")
    fun listLinkInfoBetweenNodes(@a_2 params: Map<String, Any?>): d_2<OriginalModel>


    /**
     * narrative create
     */
    @o_2("narrative/createNarrative")
    fun createNarrative(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * shared narrative detail
     */
    @o_2("share/narrative/getNarrative")
    fun getShareNarrative(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    /**
     * narrative detail
     */
    @o_2("narrative/getNarrative")
    fun getNarrative(@a_2 params: Map<String, String?>): d_2<OriginalModel>

    /**
     * remove narratives
     */
    @o_2("narrative/removeNarrativeByIds")
    fun removeNarratives(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * remove narratives node
     */
    @o_2("narrative/removeNarrativeNodeByIds")
    fun removeNarrativeNodes(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * update narrative
     */
    @o_2("narrative/updateNarrative")
    fun updateNarrative(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * move narrative node
     */
    @o_2("narrative/moveNarrativeNode")
    fun moveNarrativeNode(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * 在叙事线中加入节点
     */
    @o_2("narrative/insertNarrativeNode")
    fun insertNarrativeNode(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * 判断是否是叙事线节点
     */
    @o_2("narrative/isNarrativeNode")
    fun isNarrativeNode(@a_2 params: Map<String, Any?>): d_2<OriginalModel>


    /**
     * create narrative line
     */
    @o_2("narrative/createNarrativeLine")
    fun createNarrativeLine(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * 判断是否是叙事线
     */
    @o_2("narrative/isNarrativeLine")
    fun isNarrativeLine(@a_2 params: Map<String, Any?>): d_2<OriginalModel>

    /**
     * remove narrative lines
     */
    @o_2("narrative/removeNarrativeLineByIds")
    fun removeNarrativeLines(@a_2 params: Map<String, Any?>): d_2<OriginalModel>
}
