/*
 * Draws each indicator item as a plain rectangle, filling the base drawer's rect with its paint.
 */
package indicator.drawer

import android.graphics.Canvas
import indicator.option.BannerIndicatorConfig

/**
 * 指示器绘制-方形
 */
class RectIndicatorDrawer(indicatorOptions: BannerIndicatorConfig) :
    BaseIndicatorDrawer(indicatorOptions) {
    override fun drawItem(canvas: Canvas, left: Float, right: Float) {
        canvas.drawRect(rect, paint)
    }
}
