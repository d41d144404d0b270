/*
 * Image view that, when its styled attribute isBack is true, crops to fill and enlarges itself
 * slightly, and that follows a Scroller by scrolling its content each frame. initAttributes runs
 * from every constructor, so the scroller exists before any computeScroll call reaches it.
 */
package com.evtatra.main.opengl

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.Scroller

import androidx.appcompat.widget.AppCompatImageView

import com.evtatra.main.R

class GravityRotationImageView : AppCompatImageView {
    internal var rotationAngleX = 0
    internal var rotationAngleY = 0
    private lateinit var mScroller: Scroller

    constructor(context: Context) : super(context) {
        initAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs, defStyleAttr)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Created before anything else so that computeScroll, which reads this lateinit field,
        // never meets it uninitialized.
        mScroller = Scroller(context)
        val density = context.resources.displayMetrics.density
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.GravityRotationImageView, defStyleAttr, 0
        )

        //TypedArray和AttributeSet类中值的获取都是以索引值的方式查找的，所以顺序并不重要。
        //而如果要获取某个值，传入的就一定是该属性的值。
        if (a.getBoolean(R.styleable.GravityRotationImageView_isBack, false)) {
            // Background mode: crop to fill the view, then stretch 10% horizontally and 20%
            // vertically, so the image is drawn larger than the view.
            scaleType = ImageView.ScaleType.CENTER_CROP
            scaleX = 1.1f
            scaleY = 1.2f
        }
        //TypedArray对象是共享的，会复用，用完需要回收
        a.recycle()
    }

    /**
     * Moves the content to the scroller's current offset and requests another frame while the
     * scroller is running; once it has finished, no further redraw is requested here.
     */
    override fun computeScroll() {
        super.computeScroll()

        //检查View对象当前状态，如果满足条件返回true，表示正在滚动
        if (mScroller.computeScrollOffset()) {
            //如果正在滚动 则将View对象滚动到指定位置
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY())

            //方法调用结束后，调用invalidate()方法刷新View，这将导致执行View的onDraw()
            //如果View正在滚动，那么将一直调用View的computeScroll()方法来更新View
            postInvalidate()
        }
    }
}
