/*
 * Turns a horizontal drag on a list row into scrolling of the row's own content, so the first
 * child slides left and the second comes in from the right. onInterceptTouchEvent watches each
 * gesture and takes it over once it moves mainly sideways past the touch slop. onTouchEvent then
 * follows the finger and, on release, picks open or closed from fling speed or distance. open,
 * close and reset share state and wasOpen with the touch code to decide when the listener hears of
 * a change, while an OverScroller stepped in computeScroll animates the slide.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list row that slides left to reveal a menu. The first child is the row's content and fills the
 * width; the second is the menu, laid out just past the right edge. A drag past half the menu's
 * width (or a quick fling) leaves it open. state is STATE_CLOSED, STATE_OPEN or STATE_DRAGGING.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface OnSwipeItemListener {
        /**
         * True when the menu has opened, false when it has closed again.
         */
        fun onDragState(isSwipe: Boolean)

        /**
         * True while a finger is on the row.
         */
        fun onTouchClient(touchClient: Boolean)
    }

    var state = STATE_CLOSED
        private set

    private var dragListener: OnSwipeItemListener? = null
    private val scroller = OverScroller(context)
    /**
     * Pixels a finger must move before a drag starts; smaller moves stay taps, and mainly vertical
     * ones are left to the list.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    /**
     * Records whether the menu was open at finger-down; close uses it to report a closing that
     * ends a drag of an open row.
     */
    private var wasOpen = false

    fun setDragListener(listener: OnSwipeItemListener?) {
        dragListener = listener
    }

    /**
     * Is 0 with a single child, which clamps every drag to scrollX 0.
     */
    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        if (childCount > 0) {
            val content = getChildAt(0)
            // The content gets exactly the row's width under the caller's height rule, and its
            // measured height becomes the row's height.
            measureChild(
                content,
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            height = content.measuredHeight
        }
        if (childCount > 1) {
            val menu = getChildAt(1)
            // The menu takes the width it wants and exactly the content's height.
            menu.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        if (childCount > 0) {
            val content = getChildAt(0)
            content.layout(0, 0, width, content.measuredHeight)
        }
        if (childCount > 1) {
            val menu = getChildAt(1)
            // With width 1080 and a 240-pixel menu, the menu sits at 1080..1320 and is fully shown
            // at scrollX 240.
            menu.layout(width, 0, width + menu.measuredWidth, menu.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                wasOpen = state == STATE_OPEN
                // A new finger-down stops a running animation, so the drag starts from wherever
                // the row is.
                scroller.forceFinished(true)
                dragListener?.onTouchClient(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // Returning true sends the children a cancel, and the rest of the gesture
                    // arrives in onTouchEvent.
                    startDrag(ev)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragListener?.onTouchClient(false)
                // A tap on the content of an open row closes it instead of clicking.
                if (wasOpen && !dragging && ev.x < width - scrollX) {
                    // With width 1080 and an open 240-pixel menu, scrollX is 240, so an up at x
                    // 800 closes the row and is used up, while one at x 900 reaches the menu.
                    close()
                    return true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The tracker only sees events that reach onTouchEvent, so the release velocity comes from
        // the moves after the drag was taken over.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Covers gestures that came here from the down on, where the intercept saw no
                // moves.
                if (!dragging) {
                    val dx = ev.x - downX
                    if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                        startDrag(ev)
                    }
                }
                if (dragging) {
                    // A finger moving left gives a positive delta; from lastX 500 to 470, scrollX
                    // 200 grows to 230, and a further 30 would be clamped to a 240 menu.
                    val delta = (lastX - ev.x).toInt()
                    val target = (scrollX + delta).coerceIn(0, menuWidth)
                    scrollTo(target, 0)
                    lastX = ev.x
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragListener?.onTouchClient(false)
                if (dragging) {
                    velocityTracker!!.computeCurrentVelocity(1000)
                    val velocity = velocityTracker!!.xVelocity
                    // Negative velocity is leftward; with a 240 menu, a slow release at scrollX
                    // 130 opens (130 > 120) and one at 110 closes.
                    val open = when {
                        velocity < -minFling * 4 -> true
                        velocity > minFling * 4 -> false
                        else -> scrollX > menuWidth / 2
                    }
                    if (open) open() else close()
                }
                dragging = false
                velocityTracker?.recycle()
                velocityTracker = null
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun startDrag(ev: MotionEvent) {
        dragging = true
        lastX = ev.x
        state = STATE_DRAGGING
        // Keeps the RecyclerView from taking the gesture as a vertical scroll while the row is
        // dragged.
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * The view that scrolls to reveal the menu: the row itself, so its scrollX is non-zero while
     * the menu shows.
     */
    val swipeView: View
        get() = this

    /**
     * Slides the menu fully into view.
     */
    fun open() {
        smoothScrollTo(menuWidth)
        if (state != STATE_OPEN) {
            state = STATE_OPEN
            dragListener?.onDragState(true)
        }
    }

    /**
     * Slides the menu back out of view.
     */
    fun close() {
        smoothScrollTo(0)
        // A drag that began on a closed row and falls back reports nothing, since open was never
        // reported.
        val changed = state == STATE_OPEN || (state == STATE_DRAGGING && wasOpen)
        state = STATE_CLOSED
        if (changed) {
            dragListener?.onDragState(false)
        }
    }

    /**
     * Closes at once, without animation.
     */
    fun reset() {
        scroller.forceFinished(true)
        scrollTo(0, 0)
        val changed = state != STATE_CLOSED
        state = STATE_CLOSED
        if (changed) {
            dragListener?.onDragState(false)
        }
    }

    private fun smoothScrollTo(x: Int) {
        scroller.forceFinished(true)
        // Scrolls by the distance from the current scrollX, so it can start mid-drag.
        scroller.startScroll(scrollX, 0, x - scrollX, 0, ANIMATION_MS)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A row leaving the window, as when a list recycles it, comes back closed with no
        // animation.
        reset()
    }

    /**
     * Added to a RecyclerView: a touch that lands outside the open row closes it and is used up
     * by that, so a stray tap does not also click another row.
     */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked != MotionEvent.ACTION_DOWN) {
                return false
            }
            val touched: View? = rv.findChildViewUnder(e.x, e.y)
            var closedOther = false
            for (i in 0 until rv.childCount) {
                val child = rv.getChildAt(i)
                // The row under the finger is skipped so its own touch handling can drag or close
                // it.
                if (child is SwipeItemLayout && child !== touched && child.state != STATE_CLOSED) {
                    child.close()
                    closedOther = true
                }
            }
            // True sends the rest of the gesture to this listener's empty onTouchEvent, so the tap
            // reaches no row.
            return closedOther
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    companion object {
        const val STATE_CLOSED = 0
        const val STATE_OPEN = 1
        const val STATE_DRAGGING = 2
        private const val ANIMATION_MS = 200
    }
}
