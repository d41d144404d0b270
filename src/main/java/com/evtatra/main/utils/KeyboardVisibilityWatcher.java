/*
 * Reports soft keyboard show and hide by watching layout passes of the activity's decor view. It
 * compares the visible frame height, in pixels, with the height it last recorded. The first height
 * measured only seeds lastVisibleHeight. After that, a drop of more than 200 counts as shown and a
 * rise of more than 200 as hidden. Only those two cases update the stored height.
 */
package com.evtatra.main.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.log.Logger;

/**
 * 软键盘状态监听器
 */
public final class KeyboardVisibilityWatcher {
    /**
     * May be set any time after construction. While it is null, changes are still tracked but
     * nobody is told.
     */
    public KeyboardVisibilityCallback listener;
    public final View decorView;
    /**
     * 0 means no height has been measured yet.
     */
    public int lastVisibleHeight;

    public KeyboardVisibilityWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int visibleHeight = rect.height();
                        System.out.println("" + visibleHeight);
                        Logger.debug("visibleHeight=" + visibleHeight +
                                ",rootViewVisibleHeight=" + lastVisibleHeight);
                        if (lastVisibleHeight == 0) {
                            lastVisibleHeight = visibleHeight;
                            return;
                        }
                        if (lastVisibleHeight == visibleHeight) {
                            return;
                        }
                        // Going from 2000 to 1200 gives a diff of 800 > 200, so shown. Smaller
                        // changes keep the old baseline: 2000 to 1900 is ignored, but a later 1700
                        // differs from 2000 by 300 and counts as shown.
                        int diffValue = lastVisibleHeight - visibleHeight;
                        if (diffValue > 200) {
                            if (listener != null) {
                                listener.onKeyboardShown();
                            }
                            lastVisibleHeight = visibleHeight;
                            return;
                        }

                        // Mirror of the case above. A rise of exactly 200 or less leaves
                        // lastVisibleHeight unchanged.
                        if (visibleHeight - lastVisibleHeight > 200) {
                            if (listener != null) {
                                listener.onKeyboardHidden();
                            }
                            lastVisibleHeight = visibleHeight;
                        }
                    }
                });
    }

    /**
     * Both methods are called from onGlobalLayout, on the UI thread.
     */
    public interface KeyboardVisibilityCallback {
        void onKeyboardHidden();

        void onKeyboardShown();
    }
}
