/*
 * Makes a text view fade itself out two seconds after it is made visible. Each
 * setVisibility(VISIBLE) sets alpha back to 1 and schedules fadeOutTask on a main-looper handler.
 * That task runs the shared animator from 1 to 0 over 500 ms, and alphaListener copies each
 * animated value into the view's alpha. The fade only changes alpha, so the view stays VISIBLE at
 * alpha 0 afterwards. clearAnimation stops both a running fade and a pending one.
 */
package com.evtatra.main.explore;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ExploreTextView extends AppCompatTextView {
    /**
     * Created on the first VISIBLE call, so it stays null until the view has been shown once.
     */
    public Handler handler;
    public final ValueAnimator animator = new ValueAnimator();

    public ExploreTextView(@NonNull Context context) {
        super(context);
    }

    public ExploreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 先中断动画
        if (animator.isRunning()) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        if (visibility == View.VISIBLE) {
            setAlpha(1f);
            // When the handler already exists, the pending fade is removed first. Showing the view
            // again therefore restarts the two-second wait instead of queueing a second fade.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                handler.removeCallbacks(fadeOutTask);
            }
            // For example, shown at 0 s and shown again at 1.5 s, the fade starts at 3.5 s and
            // reaches alpha 0 at 4.0 s.
            handler.postDelayed(fadeOutTask, 2000);
        }
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        // The fade is only cancelled once the view has been shown, because the handler is only
        // created then.
        if (handler != null && animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            handler.removeCallbacks(fadeOutTask);
        }
    }

    /// 渐隐
    public final Runnable fadeOutTask = () -> {
        // The animator is reset and its listeners are removed before alphaListener is added again.
        // Without this, a second fade would run with two copies of the listener.
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.setFloatValues(1, 0);
        animator.setDuration(500);
        animator.addUpdateListener(this.alphaListener);
        animator.start();
    };

    /// 透明度变换
    public final ValueAnimator.AnimatorUpdateListener alphaListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Object obj = animation.getAnimatedValue();
            // Only Float values become alpha; any other animated value is ignored.
            if (obj instanceof Float) {
                float alpha = (Float) obj;
                setAlpha(alpha);
            }
        }
    };
}
