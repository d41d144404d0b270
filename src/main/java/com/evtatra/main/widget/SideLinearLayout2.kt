/*
 * Clips a LinearLayout and its children to a rounded rectangle with a 10dp radius, building the
 * path from the size recorded in onMeasure each time draw runs.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

open class SideLinearLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * The radius is 10dp in pixels plus 0.5; at density 2.75 this is 28px.
     */
    private val cornerRadius = 10 * context.resources.displayMetrics.density + 0.5f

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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is read before width here, and the order makes no difference because both come
        // from the same finished measure pass.
        this.measuredHeight = getMeasuredHeight()
        this.measuredWidth = getMeasuredWidth()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
