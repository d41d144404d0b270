package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Holds a list, an empty-state view, a skeleton binding and a refresh layout for article results.
 */
public final class MultiArticleResultLayoutBinding implements ViewBinding {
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
   * The parameter order differs from the field order. All the types are distinct, though, so a
   * misordered call fails to compile.
   */
  public MultiArticleResultLayoutBinding(@NonNull ConstraintLayout rootView,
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
