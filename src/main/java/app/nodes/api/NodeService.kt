/*
 * Sends node-creation and link-creation calls through Retrofit. Each method builds a NodeApi proxy
 * with create from AppNetworkConfig and serializes its input to a JSON body with fastjson. It then
 * hands the resulting Observable to requestWithStringCallback, together with the class that the
 * reply is parsed into. lazyInstance holds one shared NodeService, built on first access.
 */
package app.nodes.api

import retrofit2.http.Body
import retrofit2.http.POST
import app.api.AppNetworkConfig
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.libray.http.OriginalModel
import com.evtatra.main.exhibits.bean.CreateNodeParamsBean
import com.evtatra.main.exhibits.bean.LinkNode
import com.evtatra.main.message.bean.NodeBean
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NodeService : AppNetworkConfig() {

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first reads still construct only one NodeService.
         */
        val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NodeService()
        }
    }

    /**
     * 创建连接关系
     * @param anid String
     * @param bnid String
     * @param callback StringCallback<LinkNode>
     */
    public fun createLink(anid : String, bnid : String, callback: StringCallback<in LinkNode>) {
        val service = create(NodeApi::class.java)
        // The JSON object carries exactly two keys, anid and bnid, with the arguments as given.
        val params = hashMapOf("anid" to anid, "bnid" to bnid)
        requestWithStringCallback(
            service.postCreateLink(
                JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ),
            callback, LinkNode::class.java
        )
    }

    /**
     *创建节点
     * @param callback StringCallback<NodeBean>
     */
    public fun createNode(bean : CreateNodeParamsBean, callback: StringCallback<in NodeBean>) {
        val service = create(NodeApi::class.java)
        requestWithStringCallback(
            service.postCreateNode(
                JSON.toJSONString(bean).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ),
            callback, NodeBean::class.java
        )
    }


    interface NodeApi {
        @POST("link/create-link")
        public fun postCreateLink(@Body prams : RequestBody): Observable<OriginalModel>

        @POST("node/createNode")
        public fun postCreateNode(@Body prams : RequestBody) : Observable<OriginalModel>
    }

}
