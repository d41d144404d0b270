/*
 * Drives a background view's color on each animation frame, passing the current animated value
 * together with fixed start and end alpha values.
 */
package app.imageviewer.animation

import android.animation.ValueAnimator
import com.github.iielse.imageviewer.widgets.BackgroundView

class BackgroundAlphaUpdater(backgroundView: BackgroundView, startAlpha: Int, endAlpha: Int)
    :ValueAnimator.AnimatorUpdateListener{
    private val mBackgroundView: BackgroundView
    private val mStartAlpha: Int
    private val mEndAlpha: Int

    init{
        this.mBackgroundView = backgroundView
        this.mStartAlpha = startAlpha
        this.mEndAlpha = endAlpha
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedValue must be a Float, so the animator needs float values; any other type throws
        // ClassCastException here.
        this.mBackgroundView.updateBackgroundColor(animator.animatedValue as Float, this.mStartAlpha, this.mEndAlpha)
    }
}
