/*
 * Another node-details click handler chosen by action. Action 0 forwards the tap to the edit
 * button. Action 1 closes the bottom panel and opens a selection dialog whose choice goes to
 * NewNodeDetailsPickerCallback. Any other value either shares the node or shows a toast that it is
 * private.
 */
package app.explore.listeners

import app.listener.UserInfo
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsPickerCallback
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.widget.NewSelectDialogFragment
import app.log.ToastUtils

class NodeDetailsClickListener2(
    private val activity: NewNodeDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                // performClick runs the edit button's own listener, so this path behaves the same
                // as tapping that button.
                binding.editButton.performClick()
            }

            1 -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                binding.bottomPanel.visibility = View.GONE

                val callback = NewNodeDetailsPickerCallback(activity)
                val dialog = NewSelectDialogFragment()
                dialog.firstText = null
                dialog.secondText = null
                dialog.thirdText = null
                dialog.listener = callback
                dialog.cancelable = true
                dialog.show(activity.getSupportFragmentManager(), "tag")
            }

            else -> {
                // Sharing is offered only when reportedType is 1; any other value only shows the
                // private-share toast. The share payload carries the node id, type 2, the space id
                // and the current user's id.
                if (activity.reportedType == 1) {
                    val shareBean = NodeShareBean(
                        activity.nodeId, 2,
                        activity.spaceId,
                        UserInfo.SingletonHolder.getInstance().userId
                    )
                    val fragment =
                        ShareDialogFragment.Factory.newInstance(shareBean)
                    fragment.show(
                        activity.getSupportFragmentManager(),
                        "ShareDialogFragment"
                    )
                } else {
                    ToastUtils.showToastSafely(
                        activity,
                        activity.getString(R.string.toast_share_private)
                    )
                }
            }
        }
    }
}
