/*
 * Turns a RelativeLayout into a panel that the user drags up and down by moving its own y. It
 * moves between an expanded position at marginTop and a collapsed one where minHeight of it stays
 * on screen. onInterceptTouchEvent takes vertical drags over from children, leaves horizontal ones
 * to them and starts the VelocityTracker; onTouchEvent then moves the panel step by step and, on
 * release, animates it to one end with a ValueAnimator and SlideUpdateListener. An optional
 * InterceptChecker is given numeric codes during drags and can refuse a downward takeover.
 * lastRawY, horizontalDrag and the tracker are shared by both touch methods, so the intercept
 * ACTION_DOWN must run before onTouchEvent handles moves.
 */
package com.evtatra.main.explore

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.RelativeLayout
import app.explore.SlideUpdateListener
import app.view.InterceptChecker
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class SlideContentLayout : RelativeLayout {
    /**
     * Recomputed on each move in onTouchEvent: true when the latest step went down by more than
     * 1px; at release it combines with velocity to choose collapse and is passed to
     * SlideUpdateListener.
     */
    @JvmField var dragging: Boolean = false
    /**
     * Screen X at ACTION_DOWN; later moves compare against it to detect a horizontal drag.
     */
    @JvmField var downRawX: Float = 0F
    /**
     * Once set, both touch methods defer to super for the rest of the gesture; it is cleared on
     * ACTION_DOWN and ACTION_UP.
     */
    @JvmField var horizontalDrag: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Obtained or cleared on the intercept ACTION_DOWN and recycled and nulled on release.
     */
    @JvmField var velocityTracker: VelocityTracker? = null
    /**
     * Screen Y of the last step that was taken over; it only advances then, so small moves add up
     * until they pass 1px.
     */
    @JvmField var lastRawY: Float = 0F

    // 170dp converted to pixels
    @JvmField var marginTop :Float = 170 * context.resources.displayMetrics.density + 0.5F
    @JvmField var interceptChecker: InterceptChecker? = null

    // 345dp converted to pixels
    @JvmField var minHeight :Float = 345 * context.resources.displayMetrics.density + 0.5F
    /**
     * Set after the first layout pass that reports a change; not read in this class.
     */
    @JvmField var laidOut : Boolean = false
    /**
     * When false, both touch methods fall straight through to super, so the panel cannot be
     * dragged.
     */
    @JvmField var scrollEnabled  = true


    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        return super.dispatchTouchEvent(ev)
    }
    fun getMarginTop() =marginTop
    /**
     * Returns the collapsed y (screen height minus minHeight), not minHeight itself.
     */
    fun getMinHeight() =(context.resources.displayMetrics.heightPixels-minHeight)
    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
         if (!scrollEnabled){
            return super.onInterceptTouchEvent(ev)
        }
        // Matches ev.action as a whole, so pointer-indexed actions fall through to super.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawY = ev.rawY
                downRawX = ev.rawX
                horizontalDrag = false
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    velocityTracker!!.clear()
                }
                velocityTracker!!.addMovement(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // 向下滑
                val rawY = ev.rawY
                val moveY = rawY - lastRawY
                if (horizontalDrag) {
                    return super.onInterceptTouchEvent(ev)
                }
                // A move counts as horizontal once its X distance from the press exceeds both 20px
                // and the Y distance since lastRawY; children then keep the gesture.
                if (abs(ev.rawX - downRawX) > abs(ev.rawY- lastRawY) && abs(ev.rawX - downRawX)> 20F){
                    horizontalDrag =true
                    return super.onInterceptTouchEvent(ev)
                }
                // Downward: the checker gets 201 when the panel sits exactly at the collapsed y,
                // 101 when it is within 2px below marginTop, otherwise 0; without a checker the
                // drag is always taken over.
                if (moveY > 1) {
                    var top = 0
                    val yEnd =  y  == context.resources.displayMetrics.heightPixels - minHeight
                    val yStart = y > marginTop && y < marginTop + 2f
                    if (yEnd || yStart){
                        top = if (yEnd) 201 else if (yStart) { 101 }
                        else { 0 }
                    }
                    ev.y
                    if ((interceptChecker ==  null || interceptChecker!!.shouldIntercept(top)) && y >= 0 ){
                        lastRawY = ev.rawY
                        return true
                    }
                }

                // 上滑
                if (moveY < 0 && abs(moveY) > 1) {
                    if (y > marginTop){
                        lastRawY = ev.rawY
                        ev.y
                        interceptChecker?.shouldIntercept(103)
                        return true
                    }else
                        interceptChecker?.shouldIntercept(101)

                }
            }
            MotionEvent.ACTION_UP -> {
                horizontalDrag = false
            }

        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * An IndexOutOfBoundsException from the parent layout pass is caught and printed, so that
     * layout pass does not crash the app.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        if (changed && !laidOut) {
            laidOut = true
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollEnabled){
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalDrag = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (horizontalDrag) {
                    return super.onTouchEvent(event)
                }
                // Units of 1000 give yVelocity in pixels per second for the release check.
                velocityTracker!!.addMovement(event)
                velocityTracker!!.computeCurrentVelocity(1000)
                var rawY = event.rawY
                val moveY = rawY - lastRawY
                dragging = moveY > 0 && abs(moveY) >1
                // 向下滑
                if (moveY > 0 && abs(moveY) >1) {
                    // Moves down by the step but never past the collapsed y: at y 1200 with a
                    // 150px step and collapsed y 1309.5, the panel lands at 1309.5 and code 203 is
                    // reported.
                    if (y < context.resources.displayMetrics.heightPixels - minHeight) {
                        lastRawY = event.rawY
                        setY(min(y + moveY, context.resources.displayMetrics.heightPixels - minHeight))
                        requestLayout()
                        interceptChecker?.shouldIntercept(203)
                        interceptChecker?.run { y }
                        return true
                    }else {
                        // Runs on every downward move event made at the collapsed y, so the
                        // callback can fire more than once in one drag.
                        interceptChecker?.shouldIntercept(201)
                        // dragged further down while already collapsed: the dialog holding it closes
                        dialogDismissCallback?.invoke()
                    }
                }

                // 向上滑
                if ((moveY < 0 && abs(moveY) >1)) {
                    // At y 600 with a 150px upward step and marginTop 340.5, the panel moves to
                    // max(450, 340.5) = 450.
                    if (y > marginTop) {
                        lastRawY = event.rawY

                        // Above zero, an upward drag stops at marginTop; if the step would go
                        // below 0, y is set to marginTop instead.
                        if (y - abs(moveY) < 0) {
                            y = marginTop
                        } else {
                            setY(max(y - abs(moveY), marginTop))
                        }
                        requestLayout()
                        interceptChecker?.run { y }
                        return true
                    }else{
                        interceptChecker?.shouldIntercept(101)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                horizontalDrag = false
                interceptChecker?.run { y }
                val expanded: Boolean
                val initY = y
                var finalY: Float

                // A fling is a downward speed above 200 px/s whose last step also went down.
                val dragDown: Boolean = velocityTracker!!.yVelocity > 200F && dragging

                // Otherwise the halfway line decides: with heightPixels 2000 and y 1100, the panel
                // collapses and finalY = 1309.5 - 1100 = 209.5, an offset from initY rather than a
                // position.
                if (dragDown || y > context.resources.displayMetrics.heightPixels / 2) {
                    // 向下滑
                    expanded = false
                    finalY = context.resources.displayMetrics.heightPixels - minHeight - initY
                } else {
                    // 向上滑
                    expanded = true
                    finalY = marginTop - initY
                }
                val valueAnimator = ValueAnimator.ofFloat(0f, finalY)
                valueAnimator.addUpdateListener(
                    SlideUpdateListener(
                        this,
                        initY,
                        dragging,
                        finalY,
                        expanded
                    )
                )
                valueAnimator.duration = 300
                valueAnimator.start()
                // The tracker is released here, so the next gesture needs a fresh intercept
                // ACTION_DOWN to obtain one.
                velocityTracker?.recycle()
                velocityTracker = null
            }

        }
        // Presses, releases and moves that were not taken over reach the RelativeLayout handling
        // unchanged.
        return super.onTouchEvent(event)
    }

    /**
     * Called when the user keeps dragging down with the panel already collapsed.
     */
    @JvmField var dialogDismissCallback: (() -> Unit)? = null

    fun setOnDialogDismissCallback(callback: () -> Unit) {
        dialogDismissCallback = callback
    }

    fun setInterceptChecker(interceptChecker: InterceptChecker?) {
        this.interceptChecker = interceptChecker
    }

    /**
     * Takes pixels; the panel does not move until the next drag or setExpanded call.
     */
    fun setMarginTop(marginTop:Float){
        this.marginTop = marginTop
    }
    /**
     * Takes the visible height in pixels, not a y position; the collapsed y becomes screen height
     * minus this value.
     */
    fun setMinHeight(minHeight:Float){
        this.minHeight = minHeight
    }
    /**
     * Puts the panel at once where a release leaves it: expanded at marginTop, or collapsed with
     * minHeight of it showing at the bottom.
     */
    fun setExpanded(expanded: Boolean) {
        y = if (expanded) marginTop else context.resources.displayMetrics.heightPixels - minHeight
    }
    fun setScroll(scrollEnabled:Boolean){
        this.scrollEnabled = scrollEnabled
    }

    companion object{
        const val NO_STATE = 0
    }
}
