/*
 * Click handler with two cases: action 0 forwards the tap to the tags button, and any other value
 * closes the bottom panel and reloads the comments.
 */
package app.explore.listeners

import android.view.View
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity

class NodeDetailsRefreshClickListener(
    private val activity: NewNodeDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                // performClick runs whatever listener the tags button has, just as a tap would.
                binding.tagsButton.performClick()
            }

            else -> {
                val binding: ActivityNewNodeDetailsBinding =
                    activity.binding as ActivityNewNodeDetailsBinding
                binding.bottomPanel.visibility = View.GONE
                activity.refreshComments()
            }
        }
    }
}
