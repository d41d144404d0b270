/*
 * Clips a ConstraintLayout, with its background and children, to a rounded rectangle using a
 * single corner radius. onMeasure rebuilds the Path from the measured size. draw then clips the
 * canvas to that path inside a save/restore pair before the normal drawing runs, so the clip
 * reflects the most recent measurement.
 */
package com.evtatra.main.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.R

class RoundLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val path: Path?
    private val rect: RectF?
    private val cornerRadius: Float

    init {
       val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
       // The radius falls back to 4 pixels when the corner attribute is absent.
       cornerRadius = ta.getDimension(R.styleable.RoundLayout_corner, 4f)
       val mLeftTopCorner = ta.getDimension(R.styleable.RoundLayout_left_top_corner, 0f)
       val mLeftBottomCorner = ta.getDimension(R.styleable.RoundLayout_left_bottom_corner, 0f)
       val mRightTopCorner = ta.getDimension(R.styleable.RoundLayout_right_top_corner, 0f)
       val mRightBottomCorner = ta.getDimension(R.styleable.RoundLayout_right_bottom_corner, 0f)
        path = Path()
        rect = RectF()
        ta.recycle()
    }

    /**
     * Overriding draw rather than onDraw means the clip also covers the background and every child
     * that draw() paints.
     */
    override fun draw(canvas: Canvas) {
        // save and restore limit the clip to this view's drawing, so the parent's later drawing on
        // the same canvas is not clipped.
        canvas?.save()

        path?.let {
            canvas?.clipPath(it)
        }
        super.draw(canvas)
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) // 必须调用以完成正常测量

        // 获取当前布局的真实测量尺寸
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // 更新圆角矩形路径
        rect?.set(0f, 0f, width, height)
        rect?.let {
            path?.reset()
            // The path is rebuilt only here, after each measure, with equal x and y radii, so all
            // four corners get the same circular arc.
            path?.addRoundRect(it, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        // 设置自身的测量尺寸
        setMeasuredDimension(width.toInt(), height.toInt())
    }
}
