/*
 * Clips the image view's drawing to a rounded rectangle whose four corner radii come from XML
 * attributes. The constructor reads the radii once and keeps them. onMeasure sizes the shared
 * RectF to the measured bounds on each pass. onDraw rebuilds the Path from that rectangle on every
 * frame and clips the canvas before the image is drawn, so the rounded shape follows the view's
 * current size.
 */
package com.evtatra.main.widget.image

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtatra.main.R

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val leftTopRadius: Float
    private val rightTopRadius: Float
    private val leftBottomRadius: Float
    private val rightBottomRadius: Float
    private val path: Path
    private val rect: RectF?


    init {
        // Reads the RoundImageView styleable attributes; getDimension returns pixels, and any
        // attribute that is missing falls back to 0.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)

        //获取设置的四个方向的圆角半径
        val radius = ta.getDimension(R.styleable.RoundImageView_radius, 0f)
        var ltRadius = ta.getDimension(R.styleable.RoundImageView_left_top_radius, 0f)
        var lbRadius = ta.getDimension(R.styleable.RoundImageView_left_bottom_radius, 0f)
        var rtRadius = ta.getDimension(R.styleable.RoundImageView_right_top_radius, 0f)
        var rbRadius = ta.getDimension(R.styleable.RoundImageView_right_bottom_radius, 0f)

        //没有单独设定四角的半径，则四角都用一样的半径
        if (ltRadius == 0f && lbRadius == 0f && rtRadius == 0f && rbRadius == 0f) {
            ltRadius = radius
            lbRadius = radius
            rtRadius = radius
            rbRadius = radius
        }

        //四个方向圆角的半径
        leftTopRadius = ltRadius
        leftBottomRadius = lbRadius
        rightTopRadius = rtRadius
        rightBottomRadius = rbRadius
        path = Path()
        rect = RectF()
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        //设置圆角,四个角均为设定的半径
        val radiusArray = floatArrayOf(leftTopRadius, leftTopRadius,
            rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius,
            leftBottomRadius, leftBottomRadius
        )
        //重置
        path.reset()

        rect?.let {
            //添加到路径当中
            path.addRoundRect(it, radiusArray, Path.Direction.CW)
        }
        //裁剪画布到路径当中
        path.let {
            // The clip is set before super.onDraw, so the image's pixels land only inside the
            // rounded shape.
            canvas?.clipPath(it)
        }
        //绘制图片内容
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取当前视图的实际宽高（系统测量后的值）
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // 设置矩形范围为视图自身的测量区域
        rect?.set(0f, 0f, width, height)

    }

}
