/*
 * A LinearLayout with a 4dp rounded clip: onMeasure keeps the measured width and height, and draw
 * clips the canvas to a rounded rectangle of that size before LinearLayout draws its background
 * and children.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

open class SideLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * The radius is 4dp converted to pixels plus 0.5, for example 6.5px at density 1.5.
     */
    private val cornerRadius = (4 * context.resources.displayMetrics.density + 0.5f)

    override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        if (cornerRadius > 0f) {
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)
        } else {
            path.addRoundRect(
                rectF,
                floatArrayOf(
                    0.0f, 0.0f,
                    0.0f, 0.0f,
                    0.0f, 0.0f,
                    0.0f, 0.0f
                ), Path.Direction.CCW
            )
        }
        // Clipping comes before super.draw so the background and every child are cut at the
        // corners; restore then removes the clip.
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.measuredWidth = getMeasuredWidth()
        this.measuredHeight = getMeasuredHeight()
        setMeasuredDimension(this.measuredWidth, this.measuredHeight)
    }
}
