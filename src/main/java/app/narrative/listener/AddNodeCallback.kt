/*
 * Handles the result of adding a node. Both outcomes first hide the dialog's loading indicator;
 * success then runs the action and dismisses the dialog, and an error shows a toast.
 */
package app.narrative.listener

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.narrative.dialog.AddNodeDialog

/**
 * 新增线索点回调
 */
class AddNodeCallback(val dialog: AddNodeDialog) : ProgressCallback<Any> {
    override fun onSuccess(o: Any?) {
        dialog.hideLoading()
        dialog.action.invoke()
        dialog.dismiss()
    }

    override fun onError(o: Any?, errorCode: Int, message: String?) {
        dialog.hideLoading()
        // A null message produces an empty toast.
        ToastUtils.showToastSafely(dialog.requireActivity(), message ?: "")
    }
}
