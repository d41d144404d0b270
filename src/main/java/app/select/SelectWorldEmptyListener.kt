package app.select

import android.content.Intent
import com.evtatra.main.home.HotSpaceActivity
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.widget.TOYEmptyLayout

/**
 * Opens the hot spaces page when the empty view is tapped.
 */
class SelectWorldEmptyListener(private val activity: SelectWorldActivity)
    : TOYEmptyLayout.EmptyClickListener {
    override fun onEmptyClick() {
        // Started from the activity itself, so no new-task flag is needed.
        activity.startActivity(Intent(activity, HotSpaceActivity::class.java))
    }
}
