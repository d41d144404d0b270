package app.mine.listener

import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.mine.SpaceActivity

class SettingsListener(
    private val activity: SpaceActivity
) : SettingsDialogFragment.OnActionListener {


    /**
     * Follows or unfollows with the operation type for 1.
     */
    override fun onAction() {
        activity.loadFollowCount {
            SpaceActivity.getFollowOperateType(1, activity)
        }
    }
}
