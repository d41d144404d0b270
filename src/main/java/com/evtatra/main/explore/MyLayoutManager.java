package com.evtatra.main.explore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import v7.AnimatorCallback;

/**
 * A two-column grid when built in code. Built from XML, the span count comes from attributes.
 */
public class MyLayoutManager extends GridLayoutManager {
    /**
     * The items of the running move.
     */
    public ArrayList<MyListLayoutManager.ItemInfo> itemInfos = new ArrayList<>();

    public MyLayoutManager(Context context) {
        super(context, 2);
    }

    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The items come out of the first item of from (without one, from dx, dy off their places) and
     * move to their places in the grid.
     */
    public void expandItems(LinearLayoutManager from, AnimatorCallback callback, int dx, int dy) {
        itemInfos = MyListLayoutManager.collectItems(this, from, dx, dy);
        MyListLayoutManager.animateItems(itemInfos, true, callback);
    }

    /**
     * The items move onto the first item of to (without one, dx, dy off their places).
     */
    public void collapseItems(LinearLayoutManager to, AnimatorCallback callback, int dx, int dy) {
        itemInfos = MyListLayoutManager.collectItems(this, to, dx, dy);
        MyListLayoutManager.animateItems(itemInfos, false, callback);
    }
}
