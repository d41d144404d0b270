package analytics

/**
 * Interface events of the media screens, logged through AnalyticsManager.
 */
object AnalyticsUtils {
    /** The user turned a media banner to another page. */
    @JvmStatic
    fun onBannerPageSelected() {
        AnalyticsManager.instance.trackEvent("banner_page_selected")
    }
}
