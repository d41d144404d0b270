package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.zhpan.indicator.base.BaseIndicatorView

/**
 * Indicator built on BaseIndicatorView. onMeasure replaces the size that super.onMeasure sets.
 */
class DrawableIndicator @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseIndicatorView(
    context!!, attrs, defStyleAttr
) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val allCount = pageSize
    }

    /**
     * With the current terms, width and height both come out to 0 for any pageSize.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 需要测量自己的宽度和高度
        val desiredHeight: Int = 0.coerceAtLeast(0)
        val allWidth = (pageSize - 1) * 0 + 0

        setMeasuredDimension(allWidth, desiredHeight)
    }


}
