package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the hot space list screen. skeleton is a nested binding, not a view; its own root
 * comes from skeleton.getRoot().
 */
public final class ActivityHotSpaceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActivitySpaceSkeletonBinding skeleton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * emptyLayout, recyclerView and refreshLayout have distinct types, so a misordered argument
     * here fails to compile.
     */
    public ActivityHotSpaceLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TOYEmptyLayout emptyLayout,
            @NonNull RecyclerView recyclerView, @NonNull ActivitySpaceSkeletonBinding skeleton,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.skeleton = skeleton;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
