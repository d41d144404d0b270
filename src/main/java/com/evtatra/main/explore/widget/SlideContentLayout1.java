/*
 * Moves the layout up and down with the finger by changing its Y position, then animates it on
 * release either back to 0 or further down. On ACTION_DOWN, onInterceptTouchEvent records the raw
 * Y and starts a VelocityTracker. It claims the gesture once the finger moves more than 2 px down,
 * or up while the layout sits below 0. onTouchEvent then follows the finger and, on ACTION_UP,
 * hands the animation to SlideAnimatorListener with the starting Y and a dismiss flag;
 * contentHeight from the first layout sets the dismiss threshold.
 */
package com.evtatra.main.explore.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.view.InterceptChecker;
import app.span.SlideAnimatorListener;

/**
 * 布局滑动效果
 */
public class SlideContentLayout1 extends RelativeLayout {
    public static final int DEFAULT_STATE = 0; // 默认状态
    /**
     * Ensures contentHeight is taken only once, so later layouts after a drag do not overwrite it.
     */
    public boolean heightMeasured = false;//是否测量过高度
    public int contentHeight; // 内容通高
    /**
     * Raw screen Y is used because the view itself moves, which would shift view-local coordinates
     * during the drag.
     */
    public float lastRawY;
    public VelocityTracker velocityTracker;

    public SlideContentLayout1(Context context) {
        this(context, null);
    }

    public SlideContentLayout1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnDialogDismissCallback(DismissCallback callback) {
    }

    public SlideContentLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptChecker(InterceptChecker interceptChecker) {
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float offsetRawY = event.getRawY() - lastRawY;
                //向下滑动
                if (offsetRawY > 0 && Math.abs(offsetRawY) > 2 && (getY() == 0 || getY() > 0)) {
                    lastRawY = event.getRawY();
                    return true;
                }
                //向上滑动
                if (offsetRawY < 0 && Math.abs(offsetRawY) > 2 && getY() > 0) {
                    lastRawY = event.getRawY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastRawY = event.getRawY();
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && !heightMeasured) {
            // Height of the first changed layout, e.g. top 100 and bottom 900 give 800.
            contentHeight = b - t;
            heightMeasured = true;
        }
    }

    /**
     * 使其可滑动
     *
     * @param ev MotionEvent
     * @return 是否消费事件
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000);
                float offsetRawY = ev.getRawY() - lastRawY;
                //向下滑动
                if (offsetRawY > 0 && Math.abs(offsetRawY) > 2 && getY() >= 0) {
                    lastRawY = ev.getRawY();
                    // Downward moves have no lower limit; requestLayout refreshes the layout after
                    // the position change.
                    setY(getY() + offsetRawY);
                    requestLayout();
                    return true;
                }
                //向上滑动
                if (offsetRawY < 0 && Math.abs(offsetRawY) > 2 && getY() > 0) {
                    lastRawY = ev.getRawY();
                    // Clamped at 0: a Y of 5 with an upward step of 8 would give -3, so Y becomes
                    // 0.
                    if (getY() - Math.abs(offsetRawY) < 0) {
                        setY(0);
                    } else {
                        setY(getY() - Math.abs(offsetRawY));
                    }
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                float targetY;
                boolean dismiss;
                velocityTracker.getYVelocity();
                // Beyond a quarter of contentHeight the layout is dismissed: with contentHeight
                // 800, Y 250 exceeds 200 and gives targetY 800 - 250 - 100 = 450, while Y 150
                // gives targetY -150 and dismiss false.
                if (getY() > contentHeight / 4f) {
                    dismiss = true;
                    targetY = (contentHeight - getY() - 100);
                } else {
                    targetY = -getY();
                    dismiss = false;
                }
                final float currRawY = getY();
                // The animator runs a value from 0 to targetY over 300 ms, and the listener
                // receives it with the Y at release.
                ValueAnimator springAnimator = ValueAnimator.ofFloat(0, targetY);
                springAnimator.addUpdateListener(new SlideAnimatorListener(this, currRawY, dismiss));
                springAnimator.setDuration(300);
                springAnimator.start();
                // Released so the next ACTION_DOWN obtains a new tracker.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
    public interface DismissCallback {
    }
}
