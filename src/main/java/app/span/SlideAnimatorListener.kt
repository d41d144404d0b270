package app.span

import android.animation.ValueAnimator
import com.evtatra.main.explore.widget.SlideContentLayout1

/**
 * Moves the sliding layout as its spring animation runs: each animated value is an offset from
 * startY. dismiss tells whether the layout is sliding out (true) or back to the top (false).
 */
class SlideAnimatorListener(
    private val layout: SlideContentLayout1,
    private val startY: Float,
    private val dismiss: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.y = startY + animation.animatedValue as Float
        layout.requestLayout()
    }
}
