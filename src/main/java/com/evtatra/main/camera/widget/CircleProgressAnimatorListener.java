/*
 * Finishes a CircleProgressButtonView's progress run when its animator ends. It marks the button
 * as no longer animating and as finished, then notifies the button's progress listener. It then
 * starts the size animation between the button's outer and inner start and end values, and resets
 * progress to zero with a redraw.
 */
package com.evtatra.main.camera.widget;

import android.animation.Animator;

public final class CircleProgressAnimatorListener implements Animator.AnimatorListener {
    /** 按钮引用 */
    public final CircleProgressButtonView progressButton;

    public CircleProgressAnimatorListener(CircleProgressButtonView progressButton) {
        this.progressButton = progressButton;
    }

    @Override public void onAnimationStart(Animator animation) {}

    @Override public void onAnimationEnd(Animator animation) {
        // isAnimating is cleared straight away, so this block runs once per run. With no
        // progressListener set, nothing here changes and the button's flags keep their values. An
        // Android animator that is cancelled also reports onAnimationEnd, so a cancel during a run
        // is handled here as completion.
        if (progressButton.progressListener != null && progressButton.isAnimating) {
            progressButton.isAnimating = false;
            progressButton.isFinished = true;

            progressButton.progressListener.onProgressEnd();

            progressButton.animateSize(progressButton.outerStart,progressButton.outerEnd,
                    progressButton.innerStart, progressButton.innerEnd);
            progressButton.progress = 0;
            progressButton.invalidate();
        }
    }

    @Override public void onAnimationCancel(Animator animation) {}
    @Override public void onAnimationRepeat(Animator animation) {}
}
