/*
 * Serves two screens from one click listener, and actionType decides how target and payload are
 * cast. A value of 0 opens a comment bottom dialog for a link. Any other value copies a share to
 * the clipboard. A target or payload of the wrong type for the chosen action throws
 * ClassCastException.
 */
package app.explore.listeners

import android.content.ClipboardManager
import android.view.View
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.share.ShareDialogFragment

class ShareCommentClickListener(
    private val actionType: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val activity = target as NewLinkDetailsActivity
                // The dialog gets the link's id and link type from the payload, and the isMessage
                // flag from the activity.
                CommentBottomDialog(activity, (payload as LinkDetailBean).id, payload.linkType, "", activity.isMessage).show(activity.getSupportFragmentManager(), "initListeners_for_link")
            }
            else -> {
                val dialogFragment = target as ShareDialogFragment
                val shareBean = dialogFragment.nodeShareBean
                // Nothing is shared until the fragment holds a nodeShareBean.
                if (null != shareBean) {
                    dialogFragment.shareByType(4, com.evtatra.main.share.ClipboardCopyCallback(payload as ClipboardManager, dialogFragment))
                }
            }
        }
    }
}
