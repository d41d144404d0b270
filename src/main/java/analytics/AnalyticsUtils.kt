package analytics

/**
 * The app's analytics hooks named by the players. Each is a named event, logged through
 * AnalyticsManager.trackEvent (nothing is sent; see the Umeng stand-in in stubs/).
 */
object AnalyticsUtils {

    /** A song started playing in MusicManager. */
    @JvmStatic
    fun onPlayStart() {
        AnalyticsManager.instance.trackEvent("onPlayStart")
    }
}
