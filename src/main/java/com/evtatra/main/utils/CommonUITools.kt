package com.evtatra.main.utils

import analytics.AnalyticsManager

/**
 * Helpers shared by the app's views.
 */
object CommonUITools {
    /** Records a click of the named interface element as an analytics event. */
    @JvmStatic
    fun click(event: String) {
        AnalyticsManager.instance.onEvent(event)
    }
}
