package app.analytics

/**
 * The app's analytics hooks for taps and tab changes. Nothing is collected or sent here (see the
 * Umeng stand-in in stubs/).
 */
object AnalyticsUtils {
    fun reportClick() {
    }

    fun reportTabSelected() {
    }
}
