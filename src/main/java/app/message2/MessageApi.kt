package app.message2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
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
    @POST("notify/getMark")
    fun getMark(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 获取消息通知列表
     *
     * @param prams RequestBody
     */
    @POST("notify/get-message-notify-list")
    fun getMessageNotifyList(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 获取节点互动消息
     *
     * @param prams RequestBody
     */
    @POST("notify/nodeInteractionMessage")
    fun getInteractionMessages(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 删除互动消息
     *
     * @param prams RequestBody
     */
    @POST("notify/deleteInteractionMessage")
    fun deleteInteractionMessage(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 刷新消息标记
     *
     * @param prams RequestBody
     */
    @POST("notify/refreshMark")
    fun refreshMark(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 查询广播消息
     *
     * @param prams RequestBody
     */
    @POST("notify/getBroadMes")
    fun getBroadcastMessages(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 申诉
     *
     * @param prams RequestBody
     */
    @POST("notify/appeal")
    fun appeal(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 申诉详情
     *
     * @param prams RequestBody
     */
    @POST("notify/appealDetail")
    fun getAppealDetail(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 文章详情（分享）
     *
     * @param params Map<String, String>
     */
    @GET("share/article/v2/detail")
    fun getShareArticleDetail(@QueryMap params: Map<String, String>): Observable<OriginalModel>


    /**
     * 文章详情 （文章）
     *
     * @param params Map<String, String>
     */
    @GET("v2/article/v2/detail")
    fun getArticleDetail(@QueryMap params: Map<String, String>): Observable<OriginalModel>

}
