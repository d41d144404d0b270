package com.evtatra.main.explore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A two-column grid when built in code. Built from XML, the span count comes from attributes.
 */
public class MyLayoutManager extends GridLayoutManager {
    public MyLayoutManager(Context context) {
        super(context, 2);
    }

    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
