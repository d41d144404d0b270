/*
 * A rounded-corner image view like SldeCornersImagView, but with an 8dp radius and a single clip
 * path with no condition; draw clips to the size stored by onMeasure and restores the canvas
 * afterwards.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class SldeCornersImagView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * The radius is 8dp in pixels plus 0.5; at density 1 this is 8.5px.
     */
    private val cornerRadius = (8 * context.resources.displayMetrics.density + 0.5f)

    override fun draw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        val rectF = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

        // Using the same value for the x and y radius gives circular rather than elliptical
        // corners.
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW)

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
