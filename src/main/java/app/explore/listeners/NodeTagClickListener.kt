/*
 * Click handler with two cases: action 0 closes the bottom panel and opens the edit dialog for
 * adding a tag to this node, and any other value closes the screen and ends page tracking.
 */
package app.explore.listeners

import analytics.AnalyticsUtils
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog

class NodeTagClickListener(private val activity: NewNodeDetailsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                binding.bottomPanel.visibility = View.GONE
                // nodeId, nodeName and spaceId must all be non-null; a null one throws before the
                // dialog is created.
                NewNodeBottomEditDialog(
                    activity,
                    activity.nodeId!!,
                    activity.nodeName!!,
                    activity.spaceId!!,
                    activity.nodeDetails,
                    activity.getString(R.string.hint_enter_tag)
                ).show(
                    activity.getSupportFragmentManager(),
                    "DIALOG_EDIT_TAG_ADD_TAG"
                )
            }

            else -> {
                activity.finish()
                // finish() does not stop this method, so page tracking still ends after it.
                AnalyticsUtils.trackPageEnd()
            }
        }
    }
}
