/*
 * Shows a RecyclerView that ignores touches: onInterceptTouchEvent claims every event so no item
 * receives it, and onTouchEvent returns false, so the list neither scrolls nor consumes the
 * gesture and dispatch returns it to the parent.
 */
package com.evtatra.main.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 无法触摸 手势事件透传
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // Claiming every event keeps rows from ever seeing clicks.
        return true;
    }
}
