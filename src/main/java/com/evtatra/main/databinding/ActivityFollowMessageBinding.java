package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Holder for the follow message list, with refresh, empty state and a nested skeleton binding.
 */
public final class ActivityFollowMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is another binding, not a View. Its views are reached through its own fields.
     */
    @NonNull
    public final ActivityMessageSkeletonBinding skeletonBinding;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityFollowMessageBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TOYEmptyLayout emptyLayout, @NonNull ImageView iconView,
                                         @NonNull RecyclerView recyclerView, @NonNull ActivityMessageSkeletonBinding skeletonBinding,
                                         @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.skeletonBinding = skeletonBinding;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
