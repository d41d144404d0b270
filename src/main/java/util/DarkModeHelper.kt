package util

import android.app.Activity
import android.view.View

/**
 * Dark status bar text on a light status bar. mode is the kind of system, found once: 1 MIUI,
 * 2 Flyme, 3 any other; -1 until then.
 */
object DarkModeHelper {
    @JvmField
    var mode = -1

    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        val decor = activity.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
