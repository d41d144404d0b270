/*
 * A RecyclerView smooth scroller that stops with the target item aligned to the start (top) of the
 * list and moves at a fixed speed of 100 ms per inch.
 */
package com.evtatra.main.explore;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearTopSmoothScroller extends LinearSmoothScroller {

    protected LinearTopSmoothScroller(){
        // The base context is null, and only getResources is overridden to return the system
        // resources. This lets the scroller be built without an app Context.
        super(new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        });
    }

    // 实现对齐到顶部
    @Override
    public int getVerticalSnapPreference(){
        return SNAP_TO_START;
    }

    // 设置平滑速度
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel. For example, at 440 dpi this is 100/440 ≈ 0.227 ms
        // per pixel, so one inch takes 100 ms.
        return 100f / displayMetrics.densityDpi;
    }
}
