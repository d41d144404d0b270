package util

import android.os.Build

/**
 * What the device's system offers the status bar.
 */
object DeviceUtils {
    /**
     * True from Android 6.0 on, where the system's own light status bar flag works, also on
     * MIUI next to its own flag.
     */
    fun isSpecialRom(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
