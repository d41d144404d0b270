package com.evtatra.main.explore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical, non-reversed list when built in code. Built from XML, orientation and reverse layout
 * come from attributes.
 */
public class MyListLayoutManager extends LinearLayoutManager {
    public MyListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    public MyListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
