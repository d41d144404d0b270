/*
 * A settings action calls loadFollowCount and passes it a block that calls resolveFollowState with
 * argument 1.
 */
package app.mine.listener

import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.mine.SpaceActivity

class SettingsListener(
    private val activity: SpaceActivity
) : SettingsDialogFragment.OnActionListener {


    override fun onAction() {
        activity.loadFollowCount {
            SpaceActivity.resolveFollowState(1, activity)
        }
    }
}
