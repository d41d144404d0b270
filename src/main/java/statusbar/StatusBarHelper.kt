/*
 * Clears the status bar color and lets the activity's layout extend beneath it.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lets an activity draw under a transparent status bar.
 */
object StatusBarHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        val window = activity.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        // Or-ing keeps the flags already set on the decor view.
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
