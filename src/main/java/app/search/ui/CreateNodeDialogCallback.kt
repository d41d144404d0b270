/*
 * Creates a new node named after the current search text and links it to the activity's node when
 * the user confirms a dialog. onConfirm builds and sends the request. The nested
 * CreateNodeCallback receives the parsed QuickCreateNodeBean and drives the follow-up UI: a toast,
 * then a link description dialog for the new link.
 */
package app.search.ui

import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.request.bean.QuickCreateNodeBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.CommonDialogFragment
import app.api.request.ApiService
import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.log.ToastUtils
import model2.IndexItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class CreateNodeDialogCallback(val activity: SearchActivity) : CommonDialogFragment.CommonDialogListener{

    override fun onConfirm() {
        val client = ExploreApi.instance
        val sourceNodeId = activity.nodeId
        // The target name is taken verbatim from the search field, untrimmed, and the activity's
        // binding must already exist here.
        val targetNodeName = activity.binding!!.searchEditText.text.toString()
        val callback = CreateNodeCallback(activity)
        val service = client.create(ApiService::class.java)
        val params = HashMap<String, String>()
        params["sourceNodeId"] = sourceNodeId
        params["targetNodeName"] = targetNodeName
        // The two fields become a JSON object such as
        // {"sourceNodeId":"n1","targetNodeName":"cats"}, which is sent as a UTF-8 JSON request
        // body.
        val json = JSON.toJSONString(params)
        client.requestWithStringCallback(
            service.saveNodeAndLink(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
            callback,
            QuickCreateNodeBean::class.java
        )
    }

    override fun onCancel() {

    }

    class CreateNodeCallback(val activity: SearchActivity) :
        StringCallback<QuickCreateNodeBean> {
        /**
         * The success toast is shown even when the body is null; only a non-null bean opens the
         * link dialog and posts the IndexItem(2) event.
         */
        override fun onSuccess(t: QuickCreateNodeBean?) {
            ToastUtils.showToastSafely(
                activity,
                activity.resources.getString(R.string.search_create_andd_connect_success_message)
            )
            if (t != null) {
                // The dialog is given the new link's id and the response's refType as linkType,
                // and the link is marked as owned by the user.
                val bean = LinkDetailBean()
                bean.id = t.linkId
                bean.linkType = t.refType
                bean.isOwn = true
                val dialog =
                    LinkDescribeDialog(activity, bean, SearchViewFunctionCopy(activity))
                dialog.show(activity.supportFragmentManager, "tvAssociateWith")
                org.greenrobot.eventbus.EventBus.getDefault().post(IndexItem(2))
            }
        }

        override fun onFailure(message: String?) {
            message?.let { ToastUtils.showToastSafely(activity, it) }
        }

    }
}
