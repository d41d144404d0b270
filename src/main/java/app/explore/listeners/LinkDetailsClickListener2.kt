/*
 * Handles two clicks on the link details screen, and actionType picks which. A value of 0 posts a
 * link comment with empty text through ExploreApi, using the activity's link and node ids. Any
 * other value shows the comment input layout.
 */
package app.explore.listeners

import android.view.View
import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity

class LinkDetailsClickListener2(
    private val actionType: Int,
    private val linkActivity: NewLinkDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // linkId and nodeId must be set before the click, because the !! operator throws
                // on null.
                ExploreApi.instance.addLinkComment(
                    linkActivity.linkId!!,
                    linkActivity.nodeId!!,
                    "",
                    LinkDetailsCallback(linkActivity)
                )
            }
            else -> {
                (linkActivity.binding as ActivityNewLinkDetailsBinding).inputLayout.visibility = View.VISIBLE
            }
        }
    }
}
