package app.dispatch

import com.evtatra.main.explore.activity.ExploreEditActivity

/**
 * The app's task run when a system setting changes while an article is open (kind 8); the
 * article page has nothing to redo for it.
 */
class SettingChangeTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        target as ExploreEditActivity
    }
}
