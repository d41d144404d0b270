/*
 * Re-enables pull-to-refresh on the space activity, and the Long argument is ignored.
 */
package app.mine.listener

import com.evtatra.main.mine.SpaceActivity

class SpaceActivityRefreshEnabler(private val activity: SpaceActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.binding.refreshLayout.setEnableRefresh(true)
    }
}
