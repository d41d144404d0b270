package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * skeletonBinding is a nested binding. Its views are reached through it, not through fields of
 * this class.
 */
public final class NodeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final HotNodeSkeletonBinding skeletonBinding;

    @NonNull
    public final HeaderAndFooterRecyclerView listView;

    /**
     * Arguments follow field order, with rootView first. Only rootView is exposed by getRoot.
     */
    public NodeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TOYEmptyLayout emptyLayout, @NonNull HotNodeSkeletonBinding skeletonBinding, @NonNull HeaderAndFooterRecyclerView listView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.skeletonBinding = skeletonBinding;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
