package indicator.drawer

import android.graphics.Canvas

/**
 * Implementations paint one indicator; IndicatorDrawerHolder delegates to the one chosen by
 * indicatorStyle.
 */
interface Drawer {
    /**
     * 绘制指示器
     *
     * @param canvas canvas
     */
    fun draw(canvas: Canvas)
}
