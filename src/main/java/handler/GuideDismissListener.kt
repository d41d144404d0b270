package handler

import android.content.DialogInterface
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.utils.MmkvStore

/**
 * A world guide of the explore-more screen was closed, by kind. 0: the outer world guide; nothing
 * further is shown for it. 1: the inner world guide; it is marked done and the bind-mobile prompt
 * is offered.
 */
class GuideDismissListener(val activity: HomeExploreMoreActivity, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> {
                MmkvStore.put("KEY_GUIDE_INTERNAL_WORLD_DONE", true)
                activity.showBindMobileDialog()
            }
        }
    }
}
