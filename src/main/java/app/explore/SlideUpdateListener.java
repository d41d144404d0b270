/*
 * Moves a SlideContentLayout on each animation frame to startY plus the animated offset, then
 * requests layout. When the offset reaches targetFraction, it tells the layout's InterceptChecker,
 * which must be a LinksListDetailActivity, 101 when expanded or 201 otherwise.
 */
package app.explore;

import android.animation.ValueAnimator;

import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.activity.LinksListDetailActivity;

import app.view.InterceptChecker;

public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final boolean expanded;
    public final float startY;
    public final SlideContentLayout slideLayout;
    public final float targetFraction;

    /**
     * The third boolean argument is not stored or used.
     */
    public SlideUpdateListener(SlideContentLayout slideLayout, float startY, boolean ignored, float targetFraction, boolean expanded) {
        this.slideLayout = slideLayout;
        this.startY = startY;
        this.targetFraction = targetFraction;
        this.expanded = expanded;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int noState = SlideContentLayout.NO_STATE;
        SlideContentLayout slideContentLayout = this.slideLayout;
        // The animator must produce Float values, as from ValueAnimator.ofFloat; any other type
        // throws ClassCastException.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        slideContentLayout.setY(this.startY + animatedValue);
        if (slideContentLayout.interceptChecker != null) {
            slideContentLayout.getY();
        }
        // The comparison is exact, so the notice fires only on a frame whose value equals
        // targetFraction exactly, such as the final frame when that is the animator's end value.
        if (animatedValue == this.targetFraction) {
            InterceptChecker interceptChecker = slideContentLayout.interceptChecker;
            if (interceptChecker != null) {
                if (this.expanded) {
                    slideContentLayout.getY();
                    ((LinksListDetailActivity) interceptChecker).shouldIntercept(101);
                } else {
                    slideContentLayout.getY();
                    ((LinksListDetailActivity) interceptChecker).shouldIntercept(201);
                }
            }
        }
        slideContentLayout.requestLayout();
    }
}
