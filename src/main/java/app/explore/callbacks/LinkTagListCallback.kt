/*
 * Passes the fetched tag list, possibly null, to renderTags on the dialog's context; on failure it
 * toasts the failure text with that same context.
 */
package app.explore.callbacks

import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog1
import com.evtatra.main.explore.request.NodeTagList
import app.common.callback.StringCallback
import app.log.ToastUtils

class LinkTagListCallback(
    private val d: NewNodeBottomEditDialog1
) : StringCallback<NodeTagList?> {
    override fun onSuccess(response: NodeTagList?) {
        this.d.context.renderTags(response)
    }

    override fun onFailure(response: String?) {
        ToastUtils.showToast(this.d.context, response!!)
    }
}
