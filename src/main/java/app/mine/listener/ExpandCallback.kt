package app.mine.listener

import android.view.View
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.evtatra.main.mine.SpaceActivity
import app.log.AnimUtil
import app.log.Logger
import expandable.ExpandStatus

/**
 * Passes the intro's expand state to the activity. As an AnimUtil callback, it removes introLayout
 * from the layout.
 */
class ExpandCallback(
    private val activity: SpaceActivity
) : ExpandableTextView.g_2, AnimUtil.Callback {
    override fun a(status: ExpandStatus) {
        Logger.log("StatusType:$status")
        activity.setIntroExpanded(status == ExpandStatus.STATUS_EXPAND)
    }

    override fun callback() {
        activity.binding!!.introLayout.visibility = View.GONE
    }
}
