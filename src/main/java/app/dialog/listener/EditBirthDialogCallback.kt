/*
 * Reports the result of a birth update to its EditBirthDialog: success runs the dialog's
 * updateCallback, and failure shows the returned message as a toast.
 */
package app.dialog.listener

import app.common.callback.ProgressCallback
import com.evtatra.main.mine.dialog.EditBirthDialog
import app.log.ToastUtils

class EditBirthDialogCallback(
    val dialog: EditBirthDialog,
) : ProgressCallback<String?> {
    override fun onSuccess(type: String?) {
        dialog.updateCallback.run()
    }

    override fun onError(type: String?, code: Int, message: String?) {
        ToastUtils.showToastSafely(dialog.mActivity, message!!)
    }
}
