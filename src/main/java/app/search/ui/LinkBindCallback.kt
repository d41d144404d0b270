/*
 * Handles the response to a link-creation request. On success it confirms with a toast, opens a
 * link description dialog for the returned link with SearchViewFunction as its callback, and posts
 * an IndexItem(2) event. On failure it shows the server message if there is one.
 */
package app.search.ui

import com.evtatra.main.R
import com.evtatra.main.exhibits.bean.LinkNode
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.search.SearchActivity
import app.common.callback.StringCallback
import app.log.ToastUtils
import model2.IndexItem

class LinkBindCallback(val activity: SearchActivity) :
    StringCallback<LinkNode?> {

    override fun onSuccess(t: LinkNode?) {
        ToastUtils.showToastSafely(
            activity,
            activity.getString(R.string.explore_detlia_bind)
        )
        val detailBean = LinkDetailBean()
        detailBean.id = t?.id
        detailBean.linkType = t?.linkType!!
        detailBean.isOwn = true
        val dialog = LinkDescribeDialog(activity, detailBean, SearchViewFunction(activity))
        dialog.show(activity.supportFragmentManager, "tvAssociateWith")
        org.greenrobot.eventbus.EventBus.getDefault().post(IndexItem(2))
    }

    override fun onFailure(message: String?) {
        message?.let { ToastUtils.showToastSafely(activity, it) }
    }
}
