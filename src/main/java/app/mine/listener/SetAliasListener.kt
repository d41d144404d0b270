package app.mine.listener

import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.mine.SpaceActivity

class SetAliasListener(
    private val activity: SpaceActivity
) : SetAliasDialog.AliasListener {

    /**
     * Cancelling the alias dialog reloads space info from the activity.
     */
    override fun onCancel() {
        activity.requestSpaceInfo()
    }

    /**
     * A saved alias reloads space info, so the page shows the new name.
     */
    override fun onAliasChanged(alias: String) {
        activity.requestSpaceInfo()
    }
}
