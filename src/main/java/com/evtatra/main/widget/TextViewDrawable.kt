/*
 * Shows one drawable beside a TextView's text on a chosen side, all configurable from XML.
 * Attributes give the drawable, its pixel width and height and the side; onMeasure sizes the
 * drawable from the width and height fields, and onDraw attaches it as a compound drawable on the
 * side held in location. Setters change one field and invalidate, so the side is reapplied at the
 * next draw, while new sizes reach the drawable's bounds only at the next measure pass.
 */
package com.evtatra.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evtatra.main.R

/**
 * TextView上支持xml设置图片
 *
 */
class TextViewDrawable @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : AppCompatTextView(mContext, attrs, defStyleAttr) {

    private var drawable: Drawable? = null
    private var scaleWidth = 0f
    private var scaleHeight = 0f
    private var location =
        DrawableLocation.LEFT

    init {
        val array =
            mContext.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable)
        drawable =
            array.getDrawable(R.styleable.TextViewDrawable_lwDrawable)
        // Fallback is 10 dp in pixels plus 0.5 for rounding; a set attribute also comes back in
        // pixels.
        scaleWidth =
            array.getDimension(R.styleable.TextViewDrawable_drawableWidth, mContext.resources.displayMetrics.density * 10f + 0.5f)
        scaleHeight =
            array.getDimension(R.styleable.TextViewDrawable_drawableHeight, mContext.resources.displayMetrics.density * 10f + 0.5f)
        // Attribute values 1, 2 and 3 pick TOP, RIGHT and BOTTOM; 0, unset or any other value
        // gives LEFT.
        location = when (array.getInt(
            R.styleable.TextViewDrawable_drawableLocation, 0
        )) {
            1 -> {
                DrawableLocation.TOP
            }
            2 -> {
                DrawableLocation.RIGHT
            }
            3 -> {
                DrawableLocation.BOTTOM
            }
            else -> {
                DrawableLocation.LEFT
            }
        }
        array.recycle()
    }

    /**
     * 设置绘制文字之后
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (location) {
            DrawableLocation.LEFT -> {
                // setCompoundDrawables draws with the drawable's own bounds, which onMeasure sets;
                // a null drawable leaves all four sides empty.
                setCompoundDrawables(drawable, null, null, null)
            }
            DrawableLocation.RIGHT -> {
                setCompoundDrawables(null, null, drawable, null)
            }
            DrawableLocation.TOP -> {
                setCompoundDrawables(null, drawable, null, null)
            }
            DrawableLocation.BOTTOM -> {
                setCompoundDrawables(null, null, null, drawable)
            }
        }
    }

    /**
     * 设置绘制文字之前
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes are already in pixels, e.g. the 20.5 fallback at density 2 gives 20 px.
        drawable?.setBounds(
            0, 0, scaleWidth.toInt(),
            scaleHeight.toInt()
        )
    }

    /**
     * Replaces the drawable only; it still appears on the side held in location, not necessarily
     * the left.
     */
    fun setDrawableLeft(d: Drawable) {
        this.drawable = d
        //重新绘制
        invalidate()
    }

    fun setDrawableLeft(resId: Int) {
        drawable = context.resources.getDrawable(resId, null)
        invalidate()
    }

    fun setLocation(location: DrawableLocation) {
        this.location = location
        //重新绘制
        invalidate()
    }

    fun setScaleWith(scaleWidth: Float) {
        this.scaleWidth = scaleWidth
        //重新绘制
        invalidate()
    }

    fun setScaleHeight(scaleHeight: Float) {
        this.scaleHeight = scaleHeight
        invalidate()
    }

    /**
     * 图片显示位置
     *
     */
    enum class DrawableLocation {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
