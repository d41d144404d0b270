/*
 * Handles the reply to a comment delete request. On success it fires the dialog's dismiss callback
 * if one is set, calls updateComments with this comment and toasts the delete success text. On
 * error it toasts the message that comes with the error.
 */
package app.explore.callbacks

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentBean

class CommentDeleteCallback(
    private val d: CommentBottomDialog,
    private val comment: CommentBean
) : ProgressCallback<String?> {
    override fun onSuccess(response: String?) {
        d.dismissCallback?.onDismiss()
        this.d.updateComments(false, true, this.comment)
        ToastUtils.showToast(this.d.activity, this.d.getString(R.string.delete_success))
    }

    override fun onError(response: String?, errorCode: Int, msg: String?) {
        ToastUtils.showToast(this.d.activity, msg!!)
    }
}
