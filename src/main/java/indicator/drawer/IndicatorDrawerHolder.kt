/*
 * Chooses a concrete drawer from indicatorStyle when constructed and forwards every draw call to
 * it. Calling initDrawer again with new options swaps the drawer.
 */
package indicator.drawer

import android.graphics.Canvas
import indicator.option.BannerIndicatorConfig

/**
 * 指示器绘制
 */
class IndicatorDrawerHolder(indicatorOptions: BannerIndicatorConfig) : Drawer {
    private lateinit var mIDrawer: AbstractIndicatorDrawer

    init {
        initDrawer(indicatorOptions)
    }

    /**
     * 绘制指示器
     *
     * @param canvas canvas
     */
    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    /**
     * 初始化指示器绘制类
     */
    fun initDrawer(indicatorOptions: BannerIndicatorConfig) {
        // Style 4 gives rounded rectangles, style 2 plain rectangles, and any other value circles.
        mIDrawer = when (indicatorOptions.indicatorStyle) {
            4 -> //圆角方形
                RoundRectIndicatorDrawer(indicatorOptions)
            2 -> //方形
                RectIndicatorDrawer(indicatorOptions)
            else -> //默认圆
                CircleIndicatorDrawer(indicatorOptions)
        }
    }
}
