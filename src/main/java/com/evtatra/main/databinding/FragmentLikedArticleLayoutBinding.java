/*
 * Binds layout fragment_liked_article_layout to a ConstraintLayout root, a TOYEmptyLayout, a
 * RecyclerView, a SmartRefreshLayout and a nested ActivityCommonSkeletonBinding. The two-argument
 * inflate does its own lookups and builds the nested binding by calling its constructor with the
 * skeleton view cast to ConstraintLayout. The three-argument inflate attaches on request and goes
 * through bind, which builds the nested binding with ActivityCommonSkeletonBinding.bind. Both
 * paths check fragmentEmptyLayout, recyclerView, skeletonView and smartRefreshLayout in that order
 * and throw NullPointerException naming the first missing id.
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
import com.evtatra.main.widget.TOYEmptyLayout;

public final class FragmentLikedArticleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from the view with id fragmentEmptyLayout.
   */
  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActivityCommonSkeletonBinding skeletonBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentLikedArticleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull ActivityCommonSkeletonBinding skeletonBinding,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.skeletonBinding = skeletonBinding;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikedArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only informs layout params, and this overload never attaches the root.
    View root = inflater.inflate(R.layout.fragment_liked_article_layout, parent, false);
    int id;
    missingId: {
      id = R.id.fragmentEmptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(root, id);
      if (skeletonView == null) {
        break missingId;
      }
      // The skeleton layout is its own root
      ConstraintLayout skeletonLayout = (ConstraintLayout) skeletonView;
      // The same skeleton view is passed for both constructor arguments. If the view under
      // skeletonView is not a ConstraintLayout, the cast above throws ClassCastException, which is
      // not turned into the missing-view message.
      ActivityCommonSkeletonBinding skeletonBinding =
          new ActivityCommonSkeletonBinding(skeletonLayout, skeletonLayout);

      // smartRefreshLayout is looked up after the skeleton binding is built, so a missing refresh
      // layout is reported only once the skeleton cast has succeeded.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentLikedArticleLayoutBinding((ConstraintLayout) root, emptyLayout,
          recyclerView, skeletonBinding, refreshLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLikedArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_liked_article_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedArticleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentEmptyLayout;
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
      View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBinding == null) {
        break missingId;
      }
      // Here the nested binding comes from ActivityCommonSkeletonBinding.bind instead of its
      // constructor, so the two inflate overloads create it by different routes.
      ActivityCommonSkeletonBinding binding_skeletonBinding = ActivityCommonSkeletonBinding.bind(skeletonBinding);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentLikedArticleLayoutBinding((ConstraintLayout) rootView, emptyLayout,
          recyclerView, binding_skeletonBinding, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
