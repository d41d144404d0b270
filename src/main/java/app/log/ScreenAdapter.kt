/*
 * Rewrites the density fields of the application's DisplayMetrics and of one activity's
 * DisplayMetrics so the screen height comes out as 844 dp. It scales scaledDensity by the same
 * factor to keep the user's font scale, and dp and sp values resolved afterwards through these
 * metrics use the new density.
 */
package app.log

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.util.DisplayMetrics

/**
 * 按设计稿的高度适配屏幕密度
 */
object ScreenAdapter {
    // 设计稿的基准高度(单位：dp)
    private const val designDisplayHeightDp = 844
    /**
     * Guards the ComponentCallbacks so they are registered on the first call only.
     */
    private var fontScaleCallbacksRegistered = false
    @JvmStatic
    fun adaptScreen(activity: Activity,application:Application) {
        val displayMetrics: DisplayMetrics = application.resources.displayMetrics
        val density: Float = displayMetrics.density
        // 监听系统字体缩放的变化
        var scaledDensity: Float = displayMetrics.scaledDensity
        if (!fontScaleCallbacksRegistered) {
            fontScaleCallbacksRegistered = true
            application.registerComponentCallbacks(object : ComponentCallbacks{
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        scaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }
                override fun onLowMemory() {
                }
            })
        }

        // Example: a screen 2400 px tall gives 2400 / 844 ≈ 2.84, and densityDpi 160 × 2.84
        // truncated to 454.
        val targetDensity: Float = displayMetrics.heightPixels / designDisplayHeightDp.toFloat()
        // Keeps the font ratio: scaledDensity 3.3 over density 3.0 is 1.1, so text gets 1.1 × the
        // new density.
        val targetScaleDensity: Float = scaledDensity / density * targetDensity
        val targetDensityDpi = (160 * targetDensity).toInt()
        displayMetrics.density = targetDensity
        displayMetrics.scaledDensity = targetScaleDensity
        displayMetrics.densityDpi = targetDensityDpi

        Logger.log("targetDensityDpi=" + targetDensityDpi + ",density=" + targetDensity + ",targetScaleDensity=" + targetScaleDensity)

        val activityDisplayMetrics: DisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaleDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }
}
