/*
 * When a comment is selected, fires the dialog's dismiss callback if set, then passes the comment,
 * which may be null, to updateComments with flags true and false.
 */
package app.explore.callbacks

import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.dialog.CommentBottomDialog.OnCommentActionListener
import com.evtatra.main.explore.request.CommentBean

class CommentUpdateListener(
    private val d: CommentBottomDialog
) : OnCommentActionListener {
    override fun onCommentSelected(comment: CommentBean?) {
        d.dismissCallback?.onDismiss()
        this.d.updateComments(true, false, comment)
    }
}
