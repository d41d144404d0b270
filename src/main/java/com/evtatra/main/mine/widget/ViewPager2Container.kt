/*
 * Wraps a ViewPager2 child and, while intercepting touches, decides whether the enclosing parent
 * may take the gesture. On down the parent is allowed to intercept. On each move, the travel from
 * the down point is compared on both axes against the pager's orientation. A drag along the
 * pager's axis blocks the parent, except a drag toward the start on the first page or past the end
 * on the last page, which is left to the parent. A mostly cross-axis drag releases the parent.
 * onFinishInflate must have found the pager before any touch arrives.
 */
package com.evtatra.main.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
    private var downX = 0
    private var downY = 0
    /**
     * This is always true, so passing !parentInterceptEnabled lets the parent intercept, and
     * passing it directly blocks the parent.
     */
    private val parentInterceptEnabled = true

    /**
     * Takes the first direct ViewPager2 child. Inflating without one throws here, which is what
     * lets onInterceptTouchEvent assert the pager is non-null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val vp = this.viewPager!!
        // A null count means there is no adapter; it skips the single-page check, but the
        // orientation branches below then do nothing either.
        val adapterCount = this.viewPager?.adapter?.itemCount
        // 禁止滑动或只有一页时不处理
        if (!vp.isUserInputEnabled || (adapterCount != null && adapterCount <= 1)) return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Each gesture starts with the parent allowed to intercept until a move decides
                // otherwise.
                parent.requestDisallowInterceptTouchEvent(!parentInterceptEnabled)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Distances are measured from the ACTION_DOWN point, not the previous move, in
                // whole pixels.
                val xDiff = abs(moveX - downX)
                val yDiff = abs(moveY - downY)

                when (vp.orientation) {
                    ViewPager2.ORIENTATION_HORIZONTAL -> {
                        // 横向滚动处理
                        if (vp.adapter != null) {
                            val currentItem = vp.currentItem
                            val lastItem = vp.adapter!!.itemCount - 1
                            if (xDiff > yDiff) {
                                // On page 0, a drag with positive dx (for example, down at 100 and
                                // move at 160) hands the gesture to the parent. On the last page a
                                // negative dx does the same. Any other horizontal drag keeps it in
                                // the pager.
                                if (currentItem == 0 && (moveX - downX) > 0) {
                                    parent.requestDisallowInterceptTouchEvent(!parentInterceptEnabled)
                                } else if (currentItem == lastItem && (moveX - downX) < 0) {
                                    parent.requestDisallowInterceptTouchEvent(!parentInterceptEnabled)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(parentInterceptEnabled)
                                }
                                return super.onInterceptTouchEvent(ev)
                            } else if (yDiff > xDiff) {
                                // A mostly vertical drag releases the parent; equal distances on
                                // both axes leave the earlier setting unchanged.
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }

                    ViewPager2.ORIENTATION_VERTICAL -> {
                        // 纵向滚动处理
                        if (vp.adapter != null) {
                            val currentItem = vp.currentItem
                            val lastItem = vp.adapter!!.itemCount - 1
                            // Mirrors the horizontal case on the Y axis: a drag down on the first
                            // page or up on the last page goes to the parent.
                            if (yDiff > xDiff) {
                                if (currentItem == 0 && (moveY - downY) > 0) {
                                    // 已在第一页且继续向前滑动，交给父容器处理
                                    parent.requestDisallowInterceptTouchEvent(!parentInterceptEnabled)
                                } else if (currentItem == lastItem && (moveY - downY) < 0) {
                                    // 已在最后一页且继续向后滑动，交给父容器处理
                                    parent.requestDisallowInterceptTouchEvent(!parentInterceptEnabled)
                                } else {
                                    // 其他情况禁止父容器拦截
                                    parent.requestDisallowInterceptTouchEvent(parentInterceptEnabled)
                                }
                                return super.onInterceptTouchEvent(ev)
                            } else if (xDiff > yDiff) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
            // The end of a gesture clears the disallow flag so the next gesture starts fresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The container itself leaves interception to RelativeLayout; this method only toggles the
        // parent's permission.
        return super.onInterceptTouchEvent(ev)
    }
}
