/*
 * Click handler for node-details controls, chosen by the action given at construction. Action 0
 * opens the data-loader popup over the refresh layout, 1 shows the bottom panel for a logged-in
 * user, and any other value opens the comment dialog for the node.
 */
package app.explore.listeners

import app.listener.UserInfo
import android.view.View
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import model2.NameInfo

class NodeDetailsActionClickListener(
    private val activity: NewNodeDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val popup = activity.dataLoader
                // Skipped when there is no popup or it is already showing, so repeated taps do not
                // open it a second time.
                if (popup != null && !popup.isShowing) {
                    popup.showPopup(
                        (activity.binding as ActivityNewNodeDetailsBinding).refreshLayout,
                        activity.nodeId,
                        activity.spaceId
                    )
                }
            }

            1 -> {
                // Without a token, a NameInfo(null) event is posted and the bottom panel stays as
                // it was.
                if (!UserInfo.SingletonHolder.getInstance().hasToken()) {
                    val eventData = NameInfo(null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventData)
                    return
                }
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                binding.bottomPanel.visibility = View.VISIBLE
            }

            else -> {
                CommentBottomDialog(
                    activity, activity.nodeDetails.getId(), 2,
                    null, NodeCommentDialogListener(activity)
                ).show(activity.getSupportFragmentManager(), "DIALOG_TAG_NORMAL")
            }
        }
    }
}
