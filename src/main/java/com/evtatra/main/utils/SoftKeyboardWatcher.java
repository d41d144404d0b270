/*
 * Holds the state shared with KeyboardLayoutListener: the view it watches, the last visible height
 * and the popup listener. The constructor registers that listener.
 */
package com.evtatra.main.utils;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * 软键盘状态监听器
 */
public final class SoftKeyboardWatcher {
    public interface OnKeyboardStateListener {
    }

    public OnKeyboardStateListener listener;
    /**
     * 内容根视图
     */
    public final View contentView;
    /**
     * 上次可见高度
     */
    public int lastVisibleHeight;

    public SoftKeyboardWatcher(FragmentActivity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The activity must already have content set, or getChildAt(0) returns null.
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
