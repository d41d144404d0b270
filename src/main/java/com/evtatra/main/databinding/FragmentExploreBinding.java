/*
 * Binds layout fragment_explore to a ConstraintLayout root, a TOYEmptyLayout, a RecyclerView and a
 * SmartRefreshLayout. The two-argument inflate inflates and performs its own lookups without
 * calling bind. The three-argument inflate attaches the root if asked and delegates to bind. Both
 * lookup chains require the same four ids in the same order, empty_bnt, emptyLayout, mRecyclerView
 * and smartRefreshLayout, and throw NullPointerException naming the first absent one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  /**
   * Filled from the view with id mRecyclerView, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id smartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // This overload never attaches to parent. parent only informs the inflater, and the root comes
    // back detached.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    int id;
    missingId: {
      id = R.id.empty_bnt;
      TextView emptyBnt = ViewBindings.findChildViewById(root, id);
      // A missing empty_bnt makes both this method and bind throw with empty_bnt in the message,
      // even when every view that has a field is present.
      if (emptyBnt == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(root, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all four lookups pass, so a root of another
      // type fails only then.
      return new FragmentExploreBinding((ConstraintLayout) root, emptyLayout, recyclerView,
          refreshLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs the same ordered checks as the two-argument inflate, so changing the required ids
      // means editing both chains.
      id = R.id.empty_bnt;
      TextView emptyBnt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBnt == null) {
        break missingId;
      }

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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentExploreBinding((ConstraintLayout) rootView, emptyLayout, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
