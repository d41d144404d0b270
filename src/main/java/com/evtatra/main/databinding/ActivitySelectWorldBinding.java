/*
 * Holds six views of one layout: a RelativeLayout root, a Button, a NestedScrollView, a
 * RecyclerView, a nested skeleton binding and an empty-state layout. There is no inflate or bind
 * factory, so the constructor is the only way to build it, and the caller must supply views from
 * the same tree.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.TOYEmptyLayout;

public final class ActivitySelectWorldBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is a whole ActivitySelectWorldSkeletonBinding rather than a single view, so its own
     * fields are reached through it.
     */
    @NonNull
    public final ActivitySelectWorldSkeletonBinding skeleton;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    public ActivitySelectWorldBinding(@NonNull RelativeLayout rootLayout, @NonNull Button actionButton,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull ActivitySelectWorldSkeletonBinding skeleton, @NonNull TOYEmptyLayout emptyLayout) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.skeleton = skeleton;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root here is a RelativeLayout, unlike the ConstraintLayout roots of most other
        // bindings.
        return rootLayout;
    }
}
