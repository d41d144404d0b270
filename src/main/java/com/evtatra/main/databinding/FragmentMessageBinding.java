/*
 * Binds the views of the fragment_message layout to typed final fields. The two-argument inflate
 * resolves the views inline. The three-argument inflate optionally adds the root to the parent and
 * then calls bind. Every path looks up the required ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The skeleton child is wrapped in its
 * own nested binding rather than kept as a plain view.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding built from the child with id skeletonView, so that sub-layout's views
   * are reached through it.
   */
  @NonNull
  public final ActivityMessageSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull ActivityMessageSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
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

  /**
   * Uses parent only to build the root's layout params and never attaches the root. It repeats
   * bind's lookups inline instead of calling bind, so the id list exists twice and both copies
   * must change together.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_message, parent, false);
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it just
    // tried, so the code after the block reports the first missing view.
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      ActivityMessageSkeletonBinding binding_skeletonView = ActivityMessageSkeletonBinding.bind(skeletonView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds; a root of another type throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentMessageBinding((ConstraintLayout) rootView, emptyLayout, recyclerView,
          binding_skeletonView, smartRefreshLayout);
    }
    // For example, if mRecyclerView is absent, id is R.id.mRecyclerView and getResourceName gives
    // its full package:id/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // root was inflated against that parent first, so it keeps the params built from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root already inflated elsewhere and checks ids in the order emptyLayout,
   * mRecyclerView, skeletonView, smartRefreshLayout.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      ActivityMessageSkeletonBinding binding_skeletonView = ActivityMessageSkeletonBinding.bind(skeletonView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, emptyLayout, recyclerView,
          binding_skeletonView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
