/*
 * Each delete builds a new two-button dialog, and the server is called only from its confirm
 * button. The activity supplies the strings, the fragment manager and requestLinks, which fetches
 * the list again after a success.
 */
package com.evtatra.main.explore.activity

import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.log.ToastUtils
import callback.ExploreCallback
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.widget.CommonDialogFragment

/**
 * The node list's row listener on the links screen: a row's delete button asks for confirmation,
 * then deletes that link and loads the list again.
 */
class ExploreNodeListener(val activity: LinksListDetailActivity) : ExploreCallback {

    override fun onDelete(bean: NodeContentBean) {
        val dialog = CommonDialogFragment()
        dialog.title = activity.getString(R.string.node_detail_delete_link_title)
        dialog.message = activity.getString(R.string.node_detail_delete_link_content)
        dialog.cancelText = activity.getString(R.string.node_detail_delete_cancel)
        dialog.confirmText = activity.getString(R.string.node_detail_delete_confirm)
        dialog.twoButtons = true
        // Both buttons dismiss the dialog first. Cancel does nothing more, so no request is sent.
        dialog.listener = object : CommonDialogFragment.CommonDialogListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                dialog.dismiss()
                // The row's id and linkType go to fetchLinkInfo. The dialog is already gone by
                // then, so the result reaches only the activity.
                ExploreApi.instance.fetchLinkInfo(bean.id, bean.linkType, object : StringCallback<String> {
                    override fun onSuccess(data: String?) {
                        ToastUtils.showToastSafely(activity, activity.getString(R.string.moment_fragment_delete_successed))
                        activity.requestLinks()
                    }

                    override fun onFailure(message: String?) {
                        // A null failure message is shown as an empty toast.
                        ToastUtils.showToastSafely(activity, message ?: "")
                    }
                })
            }
        }
        dialog.show(activity.supportFragmentManager, "deleteLinkDialog")
    }
}
