/*
 * Node-details click handler chosen by action. Action 0 forwards to the add button, and 1 opens
 * ExploreEditActivity to write a new article for this node. Any other value opens the data-loader
 * popup for the owner, or runs an element check for anyone else.
 */
package app.explore.listeners

import android.content.Intent
import android.view.View
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeData
import app.api.ElementCheckRepository

class NodeDetailsEditClickListener(
    private val activity: NewNodeDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        var data: NodeData
        when (action) {
            0 -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                binding.addButton.performClick()
            }

            1 -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                binding.bottomPanel.visibility = View.GONE
                // A null id with refId set to the node id and refType 2 marks the edit as a new
                // article attached to this node, with isMyExplore copied from isOwn.
                data = NodeData()
                data.nodeId = activity.nodeId
                data.nodeName = activity.nodeName
                data.spaceId = activity.spaceId
                data.isMyExplore = activity.isOwn
                data.reported_type = 2
                data.setId(null)
                data.setRefId(activity.nodeId)
                data.setRefType(2)
                val intent = Intent()
                intent.putExtra("EXTRA_NODE_DATA", data)
                intent.setClass(activity, ExploreEditActivity::class.java)
                // Started for a result, which comes back to the activity's onActivityResult with
                // request code 4.
                activity.startActivityForResult(intent, 4)
            }

            else -> {
                // Unlike action 0 of NodeDetailsActionClickListener, this path does not check
                // whether the popup is already showing before showing it.
                if (activity.isOwn) {
                    val popup = activity.dataLoader
                    if (popup != null) {
                        popup.showPopup(
                            (activity.binding as ActivityNewNodeDetailsBinding).refreshLayout,
                            activity.nodeId,
                            activity.spaceId
                        )
                    }
                } else {
                    // nodeId must be non-null here, and NodeDetailsCallback receives the result of
                    // the check.
                    ElementCheckRepository.getInstance().checkElement(
                        activity.nodeId!!,
                        2,
                        NodeDetailsCallback(activity)
                    )
                }
            }
        }
    }
}
