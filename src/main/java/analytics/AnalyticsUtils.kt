package analytics

/**
 * The screens' page and tab analytics events, logged as named interface events through
 * AnalyticsManager.
 */
object AnalyticsUtils {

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
