/*
 * Indicator view on BaseIndicatorView that holds a normal and a checked bitmap, a gap between
 * icons, and padding. drawableToBitmap renders a drawable resource into a bitmap for these fields,
 * and resizeIcons requests a new layout after they change.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zhpan.indicator.base.BaseIndicatorView

class DrawableIndicator @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseIndicatorView(
    context!!, attrs, defStyleAttr
) {
    /** Gap between two icons, in px. */
    var spacing = 0f
    var normalBitmap: Bitmap? = null
    var checkedBitmap: Bitmap? = null
    var normalCanResize = true
    var checkedCanResize = true
    var padding = IndicatorPadding(0f, 0f, 0f, 0f)

    /**
     * Insets in px on each side of the indicator.
     */
    class IndicatorPadding(val left: Float, val top: Float, val right: Float, val bottom: Float)

    /** Draws the drawable resId (e.g. a vector) into a bitmap of its intrinsic size. */
    fun drawableToBitmap(context: Context, resId: Int): Bitmap? {
        // Returns null when the resource yields no drawable; coerceAtLeast(1) keeps the size valid
        // for drawables with no intrinsic size, which report -1.
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds fill the whole bitmap, so the drawable is stretched to its intrinsic size or to 1
        // px.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** The icons, spacing or padding changed: measure again. */
    fun resizeIcons() {
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val allCount = pageSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 需要测量自己的宽度和高度
        val desiredHeight: Int = 0.coerceAtLeast(0)
        val allWidth = (pageSize - 1) * 0 + 0

        setMeasuredDimension(allWidth, desiredHeight)
    }


}
