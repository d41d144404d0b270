/*
 * Passes the fetched tag list, possibly null, to showTags on the dialog's context; on failure it
 * toasts the failure text with that same context.
 */
package app.explore.callbacks

import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog
import com.evtatra.main.explore.request.NodeTagList
import app.common.callback.StringCallback
import app.log.ToastUtils

class NodeTagListCallback(
    private val d: NewNodeBottomEditDialog
) : StringCallback<NodeTagList?> {
    override fun onSuccess(response: NodeTagList?) {
        this.d.context.showTags(response)
    }

    override fun onFailure(response: String?) {
        ToastUtils.showToast(this.d.context, response!!)
    }
}
