package startup

import com.evtatra.main.explore.activity.HomeExploreMoreActivity

/**
 * Work done once per process when the explore-more screen first opens with its tabs: with
 * showPosters, the posters are fetched and shown.
 */
object StartupHelper {
    @JvmStatic
    fun run(activity: HomeExploreMoreActivity, showPosters: Boolean) {
        if (showPosters) {
            activity.requestPosters()
        }
    }
}
