/*
 * Handles the result of adding a line: success runs the dialog's action and then dismisses it,
 * while an error passes the message to AddLineDialog.showMessage.
 */
package app.narrative.listener

import app.common.callback.ProgressCallback
import com.evtatra.main.narrative.dialog.AddLineDialog

/**
 * 新增线索回掉事件
 */
class AddLineDismissListener(val dialog: AddLineDialog) : ProgressCallback<Any> {
    override fun onSuccess(o: Any?) {
        dialog.action.invoke()
        dialog.dismiss()
    }

    override fun onError(o: Any?, errorCode: Int, message: String?) {
        AddLineDialog.showMessage(dialog, message)
    }
}
