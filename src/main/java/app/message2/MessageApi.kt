package app.message2

import ad.a_2
import ad.f_2
import ad.o_2
import ad.u_2
import com.evtatra.libray.http.OriginalModel
import lb.d_2
import okhttp3.RequestBody

/**
 * Every notify endpoint takes its parameters as one RequestBody; MessageMarkRepository builds that
 * body as a JSON string with the application/json;charset=UTF-8 type. The two article detail
 * endpoints are declared differently: they take a Map<String, String> and use another annotation
 * than the notify calls.
 */
interface MessageApi {

    /**
     * 获取消息标记
     *
     * @param prams RequestBody
     */
    @o_2("notify/getMark")
    fun getMark(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 获取消息通知列表
     *
     * @param prams RequestBody
     */
    @o_2("notify/get-message-notify-list")
    fun getMessageNotifyList(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 获取节点互动消息
     *
     * @param prams RequestBody
     */
    @o_2("notify/nodeInteractionMessage")
    fun getInteractionMessages(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 删除互动消息
     *
     * @param prams RequestBody
     */
    @o_2("notify/deleteInteractionMessage")
    fun deleteInteractionMessage(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 刷新消息标记
     *
     * @param prams RequestBody
     */
    @o_2("notify/refreshMark")
    fun refreshMark(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 查询广播消息
     *
     * @param prams RequestBody
     */
    @o_2("notify/getBroadMes")
    fun getBroadcastMessages(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 申诉
     *
     * @param prams RequestBody
     */
    @o_2("notify/appeal")
    fun appeal(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 申诉详情
     *
     * @param prams RequestBody
     */
    @o_2("notify/appealDetail")
    fun getAppealDetail(@a_2 prams: RequestBody): d_2<OriginalModel>

    /**
     * 文章详情（分享）
     *
     * @param params Map<String, String>
     */
    @f_2("share/article/v2/detail")
    fun getShareArticleDetail(@u_2 params: Map<String, String>): d_2<OriginalModel>


    /**
     * 文章详情 （文章）
     *
     * @param params Map<String, String>
     */
    @f_2("v2/article/v2/detail")
    fun getArticleDetail(@u_2 params: Map<String, String>): d_2<OriginalModel>

}
