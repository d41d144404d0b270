package app.log

import android.content.Context

/**
 * 屏幕适配工具类
 */
object DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun dpToPx(context:Context,dpValue:Int): Float {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f)
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun dpToPxInt(context:Context,dpValue:Int): Int {
        // Adding 0.5 before truncating rounds to nearest, e.g. 10dp at density 2.75: 27.5 + 0.5 →
        // 28px.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

}
