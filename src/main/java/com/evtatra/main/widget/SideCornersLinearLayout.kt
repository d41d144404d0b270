/*
 * A ConstraintLayout that clips everything it draws, children included, to a rounded rectangle the
 * size of its last measurement. onMeasure records the measured size, and draw builds the clip path
 * from it, so the clip follows each new measure pass.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class SideCornersLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * The radius is 4dp in pixels with 0.5 added; at density 3 this is 12.5px.
     */
    private val cornerRadius = (4 * context.resources.displayMetrics.density + 0.5f)

    override fun draw(canvas: Canvas) {
        // Saving before the clip and restoring after super.draw keeps the clip from carrying over
        // into whatever the parent draws next.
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
