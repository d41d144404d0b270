/*
 * Dialog callback that, on confirm, asks the server to delete the node owner.nodeId; dismissing
 * does nothing. On success it posts a NodeDeleteEvent, shows a toast and finishes the owner's
 * activity; on failure it shows the returned message.
 */
package explore.ui

import app.api.request.ApiService
import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.dialog.DialogCallback
import event.NodeDeleteEvent
import app.log.ToastUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeEditDetailsBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class NodeDeleteAction(val owner: ExploreDataLoader) : DialogCallback {

    override fun onDismiss() {
    }

    override fun onConfirm() {
        val repository = ExploreApi.instance
        val callback: StringCallback<NodeEditDetailsBean> = object : StringCallback<NodeEditDetailsBean> {
            override fun onSuccess(nodeEditDetailsBean: NodeEditDetailsBean) {
                // Posted before finish, while the owner's activity is still alive.
                org.greenrobot.eventbus.EventBus.getDefault().post(NodeDeleteEvent(owner.nodeId))
                ToastUtils.showToastSafely(owner.activity, owner.activity.resources.getString(R.string.moment_fragment_delete_successed))
                owner.activity.finish()
            }

            override fun onFailure(msg: String) {
                ToastUtils.showToastSafely(owner.activity, msg)
            }
        }
        val service = repository.create(ApiService::class.java)
        // The body is a JSON object with a single id field, serialized by fastjson and sent as
        // UTF-8 JSON.
        val params = hashMapOf("id" to owner.nodeId)
        val json = JSON.toJSONString(params)
        repository.requestWithStringCallback(service.deleteIndividualNode(json.toRequestBody("application/json;charset=UTF-8".toMediaType())), callback, NodeEditDetailsBean::class.java)
    }
}
