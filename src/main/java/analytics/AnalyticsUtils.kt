package analytics

/**
 * The app's analytics hooks named by the players and screens. Each is a named event, logged through
 * AnalyticsManager.trackEvent (nothing is sent; see the Umeng stand-in in stubs/).
 */
object AnalyticsUtils {

    /** A song started playing in MusicManager. */
    @JvmStatic
    fun onPlayStart() {
        AnalyticsManager.instance.trackEvent("onPlayStart")
    }

    /** A screen is left by its close button (NewLinkDetailsActivity). */
    @JvmStatic
    fun onExit() {
        AnalyticsManager.instance.trackEvent("onExit")
    }

    /** The user turned a media banner to another page. */
    @JvmStatic
    fun onBannerPageSelected() {
        AnalyticsManager.instance.trackEvent("banner_page_selected")
    }

    /** A page is left (its screen finishes). */
    @JvmStatic
    fun trackPageEnd() {
        AnalyticsManager.instance.trackEvent("page_end")
    }

    /** A tab is selected. */
    @JvmStatic
    fun trackTabSelect() {
        AnalyticsManager.instance.trackEvent("tab_select")
    }
}
