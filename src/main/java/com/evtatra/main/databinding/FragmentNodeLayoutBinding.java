/*
 * Binds fragment_node_layout to a NodeView, a pull-to-refresh container and a nested
 * common-skeleton binding. The two-argument inflate resolves views inline. The three-argument
 * inflate optionally adds the root to the parent and then calls bind. Both look ids up in the
 * order nodeView, skeletonView, smartRefreshLayout and throw a NullPointerException naming the
 * first missing one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.R;
import com.evtatra.main.mine.NodeView;

public final class FragmentNodeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NodeView nodeView;

  /**
   * bind also passes the cast root for this field, so in both factory paths rootLayout and
   * rootView are one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ActivityCommonSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentNodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NodeView nodeView, @NonNull ConstraintLayout rootLayout,
      @NonNull ActivityCommonSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.nodeView = nodeView;
    this.rootLayout = rootLayout;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only supplies layout params here; the root is not attached.
    View rootView = inflater.inflate(R.layout.fragment_node_layout, parent, false);
    int id;
    missingId: {
      id = R.id.nodeView;
      NodeView nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      // This path requires the skeleton child to be a ConstraintLayout, or the cast throws
      // ClassCastException. It builds the nested binding directly, with that layout as both
      // arguments, whereas bind calls ActivityCommonSkeletonBinding.bind.
      ConstraintLayout skeletonLayout = (ConstraintLayout) skeletonView;
      ActivityCommonSkeletonBinding binding_skeletonView =
          new ActivityCommonSkeletonBinding(skeletonLayout, skeletonLayout);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNodeLayoutBinding(rootLayout, nodeView, rootLayout, binding_skeletonView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_node_layout, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views from an existing root. A missing id ends the labeled block with id set to that
   * id, so the message names it; a missing smartRefreshLayout, for example, yields its full
   * resource name.
   */
  @NonNull
  public static FragmentNodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nodeView;
      NodeView nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      ActivityCommonSkeletonBinding binding_skeletonView = ActivityCommonSkeletonBinding.bind(skeletonView);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNodeLayoutBinding((ConstraintLayout) rootView, nodeView,
          (ConstraintLayout) rootView, binding_skeletonView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
