/*
 * Base for indicator drawers, holding the BannerIndicatorConfig, the view width and height, an
 * anti-aliased Paint shared by subclass drawing and a start/end Coordinate. Subclasses supply
 * draw.
 */
package indicator.drawer

import android.animation.ArgbEvaluator
import android.graphics.Paint
import indicator.option.BannerIndicatorConfig

/**
 * 指示器绘制-抽象类
 */
abstract class AbstractIndicatorDrawer(val indicatorOptions: BannerIndicatorConfig) :
    Drawer {
    //View宽高
    protected var viewWidth = 0f
    protected var viewHeight = 0f

    //画笔
    protected val paint = Paint()

    //坐标
    protected val coordinate = Coordinate()
    protected var argbEvaluator: ArgbEvaluator? = null

    /**
     * 获取 View 的大小
     *
     * @return View 宽
     */
    open val viewSize: Int
        get() = indicatorOptions.maxSize().toInt() + 3

    inner class Coordinate {
        var start = 0
        var end = 0
    }

    init {
        paint.isAntiAlias = true
        // Only slide modes 4 and 5 blend colours, so the ArgbEvaluator is created just for them
        // and stays null otherwise.
        if (indicatorOptions.slideMode == 4 || indicatorOptions.slideMode == 5) {
            argbEvaluator = ArgbEvaluator()
        }
    }
}
