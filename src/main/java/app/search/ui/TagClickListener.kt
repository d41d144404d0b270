/*
 * Turns a tap on a tag in the flow layout into a lookup of the node with that name for the current
 * user. It then opens the same dialog a search result would, using the returned id and the tag as
 * the name. Adding or removing tags is ignored.
 */
package app.search.ui

import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import com.evtatra.main.request.bean.SearchBean
import app.api.request.ApiService
import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.listener.UserInfo
import app.log.ToastUtils
import java.util.HashMap

class TagClickListener(val activity: SearchActivity) : ToyFlowLayout.TagItemClickListener {

    class TagSearchCallback(val tag: String, val activity: SearchActivity) : StringCallback<String?> {

        override fun onSuccess(id: String?) {
            SearchActivity.showBeanDialog(
                activity,
                SearchBean(id, tag, "", false, 0)
            )
        }

        override fun onFailure(message: String?) {
            message?.let { ToastUtils.showToastSafely(activity, it) }
        }
    }

    override fun onTagClick(tag: String) {
        val client = ExploreApi.instance
        // Makes sure a UserInfo instance exists before its userId is read; a newly created one is
        // filled from a null bean, and the userId must still be non-null here.
        if (UserInfo.instance == null) {
            val info = UserInfo()
            UserInfo.instance = info
            info.updateFromBean(null)
        }
        val userId = UserInfo.instance!!.userId!!
        val callback = TagSearchCallback(tag, activity)
        val service = client.create(ApiService::class.java)
        val params = HashMap<String, String>()
        params["userId"] = userId
        params["nodeName"] = tag
        client.requestWithStringCallback(service.getNodeBySpaceIdAndNodeName(params), callback, String::class.java)
    }

    override fun onTagAdded() {

    }

    override fun onTagRemoved() {

    }
}
