/*
 * Applies the same rounded clipping as SideCornersLinearLayout to a ConstraintLayout, but with an
 * 8dp radius and no branch on the radius value; the clip rectangle comes from the size stored in
 * onMeasure.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class SideCornersLinearLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * The radius is 8dp in pixels plus 0.5; at density 2 this is 16.5px, and at density 3 it is
     * 24.5px.
     */
    private val cornerRadius = (8 * context.resources.displayMetrics.density + 0.5f)

    override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)

        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The stored size is what draw clips to, so the rounded corners sit on the measured
        // bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.measuredWidth = getMeasuredWidth()
        this.measuredHeight = getMeasuredHeight()
        setMeasuredDimension(this.measuredWidth, this.measuredHeight)
    }
}
