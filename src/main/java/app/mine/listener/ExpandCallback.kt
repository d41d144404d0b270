/*
 * Serves SpaceActivity's intro text in two roles: it records in introExpanded whether the text is
 * expanded, and when AnimUtil calls back it hides the whole intro layout.
 */
package app.mine.listener

import android.view.View
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.evtatra.main.mine.SpaceActivity
import app.log.AnimUtil
import app.log.Logger
import com.ctetin.expandabletextviewlibrary.app.StatusType

class ExpandCallback(
    private val activity: SpaceActivity
) : ExpandableTextView.OnExpandOrContractClickListener, AnimUtil.Callback {
    override fun onClick(status: StatusType) {
        Logger.log("StatusType:$status")
        activity.introExpanded = status == StatusType.STATUS_EXPAND
    }

    override fun callback() {
        activity.binding!!.introLayout.visibility = View.GONE
    }
}
