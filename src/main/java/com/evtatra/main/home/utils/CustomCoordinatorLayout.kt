/*
 * A CoordinatorLayout that, while an intercept listener is set, stops the app bar's FixedBehavior
 * fling on each event that reaches onInterceptTouchEvent. It finds that behavior by going from the
 * listener to its owning fragment, then to the app bar's layout params. Interception itself is
 * left to CoordinatorLayout, so the return value is unchanged.
 */
package com.evtatra.main.home.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.dispatch.ProfilePickerTouchCallbacks
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.home.RecommendFragment

class CustomCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Has no methods; its only use is to be cast to ProfilePickerTouchCallbacks in
     * onInterceptTouchEvent.
     */
    interface OnInterceptTouchListener

    @JvmField
    var interceptListener: OnInterceptTouchListener? = null

    fun setOnInterceptTouchListener(listener: OnInterceptTouchListener?) {
        interceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (interceptListener != null) {
            // 停止 FixedBehavior 的惯性滑动
            val listener = interceptListener
            // The listener must be a ProfilePickerTouchCallbacks whose owner is a RecommendFragment with a non-null binding
            // and a FixedBehavior on its app bar; anything else throws here.
            val fragment = (listener as ProfilePickerTouchCallbacks).owner as RecommendFragment
            val appBarLayout = (fragment.binding!! as FragmentRecommendLayoutBinding).appBarLayout
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as FixedBehavior
            // The scroller can be null before any fling has started.
            behavior.scroller?.abortAnimation()
        }
        return super.onInterceptTouchEvent(ev)
    }
}
