package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.mine.NodeView;
import com.evtatra.main.search.activity.SearchSortLayout;

/**
 * Holds a NodeView, a skeleton binding, a refresh layout and a sort bar for node results.
 */
public final class MultiNodeResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NodeView nodeView;

  @NonNull
  public final ActivityMultiSearchSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SearchSortLayout sortLayout;

  /**
   * Parameters follow the field order. skeletonView is a nested binding, so callers pass its
   * wrapper rather than a View.
   */
  public MultiNodeResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NodeView nodeView, @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SearchSortLayout sortLayout) {
    this.rootView = rootView;
    this.nodeView = nodeView;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
