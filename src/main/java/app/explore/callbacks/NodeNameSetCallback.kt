/*
 * After the node name request succeeds, stores the new name in the dialog's nodeDetailBean, copies
 * the name from the context's nodeDetails into its nodeName field, shows that value in the
 * tvNodeName view and toasts a confirmation. Failures toast the response text.
 */
package app.explore.callbacks

import com.evtatra.main.R
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import app.common.callback.StringCallback
import app.log.ToastUtils

class NodeNameSetCallback(
        private val d: NewNodeBottomEditDialog,
        private val nodeName: String
    ) : StringCallback<NodeEditDetailsBean?> {
        override fun onSuccess(response: NodeEditDetailsBean?) {
            d.nodeDetailBean.nodeName = this.nodeName
            d.context.nodeName = d.context.nodeDetails.nodeName
            (d.context.binding!! as ActivityNewNodeDetailsBinding).tvNodeName.text = d.context.nodeName
            ToastUtils.showToast(d.context, d.context.getString(R.string.node_name_set))
        }

        override fun onFailure(response: String?) {
            ToastUtils.showToast(d.context, response!!)
        }
    }
