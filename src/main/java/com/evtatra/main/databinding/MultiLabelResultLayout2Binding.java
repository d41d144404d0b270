package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.search.widget.SearchFlowLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Holds a flow layout, an empty-state view, a skeleton binding and a refresh layout for label
 * results.
 */
public final class MultiLabelResultLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchFlowLayout flowLayout;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final ActivityMultiSearchSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Parameters follow the field declaration order. Each type is distinct, so a swapped argument
   * fails to compile.
   */
  public MultiLabelResultLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SearchFlowLayout flowLayout, @NonNull TOYEmptyLayout emptyLayout,
      @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.emptyLayout = emptyLayout;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
