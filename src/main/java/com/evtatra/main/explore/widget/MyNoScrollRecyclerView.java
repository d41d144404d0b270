/*
 * A RecyclerView that never reports horizontal scrollability and records where each gesture starts
 * to decide how move events are intercepted.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyNoScrollRecyclerView extends RecyclerView {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, so the comparison does not depend on this
     * view's own scroll.
     */
    public float downX, downY;
    /**
     * True once a move in the current gesture was mainly horizontal by more than 10 px; reset on
     * down and up.
     */
    public boolean intercepting;

    public MyNoScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyNoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Views that check canScrollHorizontally treat this list as unable to scroll sideways.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downX = ev.getRawX();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a horizontal gesture is detected, later moves return false, so this list
                // stops intercepting and children keep the events.
                if (intercepting) {
                    return false;
                }
                // With dx 15 and dy 4 the move is horizontal and past 10, so the flag is set; with
                // dx 8 and dy 2 it stays false.
                if (Math.abs(ev.getRawX() - downX) > Math.abs(ev.getRawY() - downY) && Math.abs(ev.getRawX() - downX) > 10) {
                    intercepting = true;
                    return super.onInterceptTouchEvent(ev);
                } else {
                    intercepting = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
