/*
 * Once the request succeeds, opens NewLinkDetailsActivity for the bound NarrativeLineItemBean's
 * id, and passes failure messages to AddLineDialog.showMessage.
 */
package app.narrative.listener

import app.common.callback.ProgressCallback
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.narrative.bean.NarrativeLineItemBean
import com.evtatra.main.narrative.dialog.AddLineDialog

/**
 * 点击查看详情回调
 */
class LinkDetailOpener(val dialog: AddLineDialog, val bean: NarrativeLineItemBean) :
    ProgressCallback<String> {
    override fun onSuccess(o: String?) {
        // The success payload o is not used; only the bean's id and the fixed literals reach the
        // activity.
        NewLinkDetailsActivity.start(
            dialog.requireActivity(), "",
            bean.id,
            "3", true, 2
        )
    }

    override fun onError(o: String?, errorCode: Int, message: String?) {
        AddLineDialog.showMessage(dialog, message)
    }
}
