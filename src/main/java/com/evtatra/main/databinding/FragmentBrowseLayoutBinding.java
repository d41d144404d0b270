/*
 * Binds layout fragment_browse_layout to a ConstraintLayout root, a NodeView, a
 * SmartRefreshLayout, a TextView and a nested ActivityNodeSkeletonBinding. inflate inflates
 * against an optional parent, attaches on request and calls bind. bind finds each child by id and
 * builds the nested binding from the view under skeleton_binding. It throws NullPointerException
 * naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.mine.NodeView;

public final class FragmentBrowseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NodeView nodeView;

  /**
   * A binding rather than a view: the child under skeleton_binding is handed to
   * ActivityNodeSkeletonBinding.bind, and this field holds the object that call returns.
   */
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

  @NonNull
  public static FragmentBrowseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browse_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nodeView;
      NodeView nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      id = R.id.skeleton_binding;
      // Found as a plain View because the nested binding, not this class, types the skeleton's
      // contents.
      View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBinding == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here unchanged. The refresh_layout
      // and empty_text lookups after it run only if it returns.
      ActivityNodeSkeletonBinding binding_skeletonBinding = ActivityNodeSkeletonBinding.bind(skeletonBinding);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentBrowseLayoutBinding((ConstraintLayout) rootView, nodeView,
          binding_skeletonBinding, refreshLayout, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
