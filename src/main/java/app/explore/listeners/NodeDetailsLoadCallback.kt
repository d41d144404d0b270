/*
 * Handles the result of loading node details for NewNodeDetailsActivity. On success, it dismisses
 * any shared progress dialog, shows the clone popup titled with the returned id, and closes it
 * after 3 seconds. On error, it shows the message. For code 200057 on an activity that is not
 * destroyed, it also opens the name input popup, dims the window behind it and prefills a name.
 */
package app.explore.listeners

import android.os.Handler
import android.view.Gravity
import app.common.callback.ProgressCallback
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.utils.DialogHolder
import unnamed.StringUtils

class NodeDetailsLoadCallback(
    private val detailsActivity: NewNodeDetailsActivity
) : ProgressCallback<NodeDetailsBean?> {

    override fun onSuccess(nodeDetailsBean: NodeDetailsBean?) {
        if (DialogHolder.dialog?.isShowing == true) {
            DialogHolder.dialog!!.dismiss()
        }
        // A null result or a missing clonePopup throws at these !! assertions.
        val detailsBean = nodeDetailsBean!!
        val popup = detailsActivity.clonePopup!!
        val genId = detailsBean.id
        popup.showAtLocation((detailsActivity.binding as ActivityNewNodeDetailsBinding).refreshLayout, Gravity.BOTTOM, 0, 0)
        popup.title = genId
        // Handler() uses the current thread's looper, so the delayed dismiss runs on that thread
        // 3000 ms later.
        Handler().postDelayed({ popup.dismiss() }, 3000)
    }

    override fun onError(nodeDetailsBean: NodeDetailsBean?, code: Int, message: String?) {
        NewNodeDetailsActivity.showError(detailsActivity, message)
        // Only code 200057 opens the rename popup, and never after the activity is destroyed.
        if (code == 200057 && !detailsActivity.isDestroyed) {
            if (DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog!!.dismiss()
            }
            val popup = detailsActivity.inputNamePopup!!
            val nodeName = detailsActivity.nodeDetails.nodeName
            popup.showAtLocation((detailsActivity.binding as ActivityNewNodeDetailsBinding).refreshLayout, Gravity.BOTTOM, 0, 0)
            // dim the window behind the popup
            val popupActivity = popup.activity
            val attributes = popupActivity.window.attributes
            attributes.alpha = 0.6f
            popupActivity.window.attributes = attributes
            val nodeCopyBinding = popup.binding
            // The node name with the _Copies suffix added by appendSuffix becomes the prefilled
            // text.
            nodeCopyBinding.tvNameEdit.setText(StringUtils.appendSuffix(nodeName, "_Copies"))
        }
    }
}
