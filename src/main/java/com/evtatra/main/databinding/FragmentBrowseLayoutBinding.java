package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.mine.NodeView;

/**
 * skeletonBinding is a nested binding object, not a View. The constructor stores it as given and
 * does not check that it lies under rootView.
 */
public final class FragmentBrowseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NodeView nodeView;

  @NonNull
  public final ActivityNodeSkeletonBinding skeletonBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  public FragmentBrowseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NodeView nodeView, @NonNull ActivityNodeSkeletonBinding skeletonBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.nodeView = nodeView;
    this.skeletonBinding = skeletonBinding;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
