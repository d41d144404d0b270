/*
 * Handles the result of a comment edit for its bottom dialog: on success it closes the dialog and
 * passes the returned CommentBean to the dialog's postCallback, and on error it only shows any
 * message as a toast.
 */
package com.evtatra.main.explore.dialog

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.explore.request.CommentBean

class CommentEditCallback(private val dialog: CommentBottomEditDialog) : ProgressCallback<CommentBean> {
    override fun onSuccess(data: CommentBean?) {
        dialog.dismiss()
        dialog.postCallback.onCommentSelected(data)
    }

    override fun onError(data: CommentBean?, code: Int, message: String?) {
        if (message != null) {
            ToastUtils.showToast(dialog.requireActivity(), message)
        }
    }
}
