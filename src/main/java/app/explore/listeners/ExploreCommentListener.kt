/*
 * Reacts to a comment chosen in the comment dialog. It queues a CameraCommentTask(activity, 8) on
 * the content view, reloads the comments, and passes the chosen bean to updateNoCommentState.
 */
package app.explore.listeners

import app.dispatch.CameraCommentTask
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentBean

class ExploreCommentListener(private val activity: ExploreEditActivity) :
    CommentBottomDialog.OnCommentActionListener {
    override fun onCommentSelected(bean: CommentBean?) {
        activity.binding!!.run { contentView.post(CameraCommentTask(activity, 8)) }
        activity.loadComments()
        activity.updateNoCommentState(true, false, bean)
    }
}
