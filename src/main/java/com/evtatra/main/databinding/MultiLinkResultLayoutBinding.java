/*
 * Gives the link search result screen typed access to its RecyclerView, SmartRefreshLayout, empty
 * layout and skeleton, either from a fresh inflate with no parent or from an existing root via
 * bind. bind looks up the ids in the order recycler, refresh, skeleton, empty. It binds the
 * skeleton through ActivityMultiSearchSkeletonBinding.bind before moving on.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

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
   * Arguments come in lookup order rather than field declaration order; the emptyLayout field,
   * declared first, is the last parameter.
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

  @NonNull
  public static MultiLinkResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and its layout_ attributes are ignored, so the
    // caller adds it and supplies the params.
    View root = inflater.inflate(R.layout.multi_link_result_layout, null, false);
    return bind(root);
  }

  @NonNull
  public static MultiLinkResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the skeleton lacks a required child, so this
      // binding is built only when the skeleton is complete as well.
      ActivityMultiSearchSkeletonBinding binding_skeletonView = ActivityMultiSearchSkeletonBinding.bind(skeletonView);

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last and fails with ClassCastException if the layout's
      // root is of another type.
      return new MultiLinkResultLayoutBinding((ConstraintLayout) rootView, recyclerView,
          smartRefreshLayout, binding_skeletonView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
