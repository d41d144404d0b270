/*
 * When the dialog is confirmed, creates a link from the activity's current node to the chosen
 * search result's node and passes the outcome to LinkBindCallback; cancelling does nothing.
 */
package app.search.ui

import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.widget.CommonDialogFragment
import app.nodes.api.NodeService

class SearchBeanLinkCallback(val activity: SearchActivity, val bean: SearchBean) : CommonDialogFragment.CommonDialogListener {
    override fun onConfirm() {
        NodeService.lazyInstance.createLink(activity.nodeId, bean.id!!, LinkBindCallback(activity))
    }

    override fun onCancel() {
    }
}
