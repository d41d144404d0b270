package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Holds a list, an empty-state view, a skeleton binding and a refresh layout for link results.
 */
public final class MultiLinkResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityMultiSearchSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Like the article binding, the parameters run recyclerView, refresh, skeleton, empty. That is
   * not the field order.
   */
  public MultiLinkResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull TOYEmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
