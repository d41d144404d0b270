/*
 * Groups the views of the combined search result screen: a NestedScrollView, a refresh layout, a
 * sort layout, an empty layout, a nested skeleton binding, and six section layouts of the
 * New…AbstractLayout types. It has only a constructor and getRoot, with no bind or inflate.
 * Whoever builds it must therefore supply every view, including an already bound
 * ActivityMultiSearchSkeletonBinding.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.search.activity.NewConnectionAbstractLayout;
import com.evtatra.main.search.activity.NewContentAbstractLayout;
import com.evtatra.main.search.activity.NewFragmentAbstractLayout;
import com.evtatra.main.search.activity.NewLabelAbstractLayout;
import com.evtatra.main.search.activity.NewNarrativeAbstractLayout;
import com.evtatra.main.search.activity.NewSpaceAbstractLayout;
import com.evtatra.main.search.activity.SearchSortLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class MultiAllResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewContentAbstractLayout contentLayout;

  @NonNull
  public final NewFragmentAbstractLayout fragmentLayout;

  @NonNull
  public final NewLabelAbstractLayout labelLayout;

  @NonNull
  public final NewConnectionAbstractLayout connectionLayout;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final NewNarrativeAbstractLayout narrativeLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds another binding rather than a view, so the skeleton's children are reached through its
   * fields and the skeleton root through its getRoot.
   */
  @NonNull
  public final ActivityMultiSearchSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SearchSortLayout sortLayout;

  @NonNull
  public final NewSpaceAbstractLayout spaceLayout;

  /**
   * Each argument is stored as given in the same-named final field. Nothing is looked up or
   * checked here, so views passed from a different layout are not detected.
   */
  public MultiAllResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewContentAbstractLayout contentLayout,
      @NonNull NewFragmentAbstractLayout fragmentLayout,
      @NonNull NewLabelAbstractLayout labelLayout,
      @NonNull NewConnectionAbstractLayout connectionLayout, @NonNull TOYEmptyLayout emptyLayout,
      @NonNull NewNarrativeAbstractLayout narrativeLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SearchSortLayout sortLayout,
      @NonNull NewSpaceAbstractLayout spaceLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fragmentLayout = fragmentLayout;
    this.labelLayout = labelLayout;
    this.connectionLayout = connectionLayout;
    this.emptyLayout = emptyLayout;
    this.narrativeLayout = narrativeLayout;
    this.nestedScrollView = nestedScrollView;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortLayout = sortLayout;
    this.spaceLayout = spaceLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
