/*
 * Draws each indicator as a rounded rectangle, using the bounds and paint prepared by
 * BaseIndicatorDrawer.
 */
package indicator.drawer

import android.graphics.Canvas
import indicator.option.BannerIndicatorConfig

class RoundRectIndicatorDrawer(indicatorOptions: BannerIndicatorConfig) :
    BaseIndicatorDrawer(indicatorOptions) {

    override fun drawItem(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(rect, rx, ry, paint)
    }
}
