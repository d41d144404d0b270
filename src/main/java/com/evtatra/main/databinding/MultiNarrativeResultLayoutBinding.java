/*
 * Binds the narrative search result screen: a RecyclerView with a sort layout, a refresh layout,
 * an empty layout and a nested skeleton binding. There are two inflate overloads. The one-argument
 * form inflates with no parent and repeats bind's lookups inline on the new root. The
 * three-argument form inflates against an optional parent, attaches the root on request and calls
 * bind. All three paths check the same five ids in the same order and throw a NullPointerException
 * naming the first one absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.R;
import com.evtatra.main.search.activity.SearchSortLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class MultiNarrativeResultLayoutBinding implements ViewBinding {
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

  @NonNull
  public final SearchSortLayout sortLayout;

  /**
   * Parameters follow field order, so the constructor call matches the lookup order: emptyLayout,
   * recyclerView, skeleton, smartRefreshLayout, sortLayout.
   */
  public MultiNarrativeResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SearchSortLayout sortLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiNarrativeResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The lookups below act on this local root rather than on a parameter and mirror bind line for
    // line, so a change to the layout's ids has to be made in both places.
    View root = inflater.inflate(R.layout.multi_narrative_result_layout, null, false);
    int id;
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The skeleton is found as a View and wrapped by ActivityMultiSearchSkeletonBinding.bind.
      // That call checks the skeleton's own children and can throw before smartRefreshLayout and
      // sort_layout are searched.
      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(root, id);
      if (skeletonView == null) {
        break missingId;
      }
      ActivityMultiSearchSkeletonBinding binding_skeletonView = ActivityMultiSearchSkeletonBinding.bind(skeletonView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(root, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      SearchSortLayout sortLayout = ViewBindings.findChildViewById(root, id);
      if (sortLayout == null) {
        break missingId;
      }

      return new MultiNarrativeResultLayoutBinding((ConstraintLayout) root, emptyLayout,
          recyclerView, binding_skeletonView, smartRefreshLayout, sortLayout);
    }
    // Resources come from the inflated root, so the message resolves the id through the same
    // context the inflater used.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultiNarrativeResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation, parent only supplies layout params. The root joins parent through the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_narrative_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiNarrativeResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is the same as in the one-argument inflate. If recyclerView is missing after
      // emptyLayout was found, id is R.id.recyclerView and the exception names it.
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      ActivityMultiSearchSkeletonBinding binding_skeletonView = ActivityMultiSearchSkeletonBinding.bind(skeletonView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      SearchSortLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // The cast runs last, after every child and the skeleton binding are in hand, and a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new MultiNarrativeResultLayoutBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerView, binding_skeletonView, smartRefreshLayout, sortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
