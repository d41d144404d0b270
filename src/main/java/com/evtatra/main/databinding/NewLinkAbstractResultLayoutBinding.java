package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the five views of one result card; every field is set once in the constructor and is never
 * reassigned.
 */
public final class NewLinkAbstractResultLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView moreView;

    /**
     * rootView is the fourth argument, not the first. Passing titleView and moreView the other way
     * round compiles without error.
     */
    public NewLinkAbstractResultLayoutBinding(@NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView moreView, @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
