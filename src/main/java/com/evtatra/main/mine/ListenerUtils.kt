package com.evtatra.main.mine

import android.app.Activity
import com.evtatra.main.utils.DialogHolder

/**
 * Helpers of the avatar screens' upload.
 */
object ListenerUtils {

    /**
     * An upload that brought nothing back: the loading dialog the upload put up for activity is
     * taken down and let go, so the screen can be used and the next upload builds its own.
     */
    @JvmStatic
    fun removeUpgradeListener(activity: Activity) {
        val dialog = DialogHolder.dialog
        if (!activity.isFinishing && dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        DialogHolder.dialog = null
    }
}
