package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the hot story list screen. skeleton is a nested ActivityStorySkeletonBinding, not a
 * view; its root comes from skeleton.getRoot().
 */
public final class ActivityHotStoryLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActivityStorySkeletonBinding skeleton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Argument types are all distinct, so misordering them fails to compile.
     */
    public ActivityHotStoryLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TOYEmptyLayout emptyLayout,
            @NonNull RecyclerView recyclerView, @NonNull ActivityStorySkeletonBinding skeleton,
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
