package app.log

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * 动画工具类: the shake of an unticked agreement box, the reveal and slide of the space web view
 * and the fades around it. Each callback runs once its animation ends.
 */
object AnimUtil {

    /**
     * Called when an animation ends.
     */
    interface Callback {
        fun callback()
    }

    /**
     * The space screen's callback, run when its reveal animation ends.
     */
    interface SpaceCallback : Callback

    private const val DURATION = 300L

    /**
     * Shakes the view sideways and leaves it where it was.
     */
    fun shake(view: View) {
        val offset = 10 * view.resources.displayMetrics.density
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -offset, offset, -offset, offset, 0f)
            .setDuration(500L)
            .start()
    }

    /**
     * Shakes the view sideways through the given offsets and returns the running animator; no
     * view gives null.
     */
    fun shake(view: View?, vararg offsets: Float): ObjectAnimator? {
        if (view == null) return null
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *offsets).setDuration(500L)
        animator.start()
        return animator
    }

    /**
     * Shows the view in a circle growing from (x, y) until it covers the view.
     */
    fun animateReveal(view: View, x: Int, y: Int, end: (View) -> Unit) {
        view.visibility = View.VISIBLE
        val radius = hypot(
            maxOf(x, view.width - x).toDouble(),
            maxOf(y, view.height - y).toDouble()
        ).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(view, x, y, 0f, radius)
        animator.duration = DURATION
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                end(view)
            }
        })
        animator.start()
    }

    /**
     * The reveal of animateReveal, from the point (width, height).
     */
    fun animate(view: View, height: Int, width: Int, callback: Callback) {
        animateReveal(view, width, height) { callback.callback() }
    }

    fun revealView(view: View, height: Int, width: Int, callback: Callback) {
        animate(view, height, width, callback)
    }

    /**
     * Slides the view in from the offset (x, y) to where it lies.
     */
    fun translate(view: View, x: Int, y: Int, end: () -> Unit) {
        view.translationX = x.toFloat()
        view.translationY = y.toFloat()
        view.animate().translationX(0f).translationY(0f).setDuration(DURATION)
            .withEndAction { end() }
            .start()
    }

    /**
     * Fades the view from one alpha to another.
     */
    fun alpha(view: View, from: Float, to: Float, end: () -> Unit) {
        view.alpha = from
        view.animate().alpha(to).setDuration(DURATION)
            .withEndAction { end() }
            .start()
    }

    fun animateAlpha(view: View, from: Float, to: Float, callback: Callback) {
        alpha(view, from, to) { callback.callback() }
    }
}
