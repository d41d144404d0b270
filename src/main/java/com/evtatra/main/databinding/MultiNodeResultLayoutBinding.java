/*
 * Binds the node search result screen, whose main content is a NodeView together with a sort
 * layout, a refresh layout and a nested skeleton binding; it has no empty layout. inflate makes
 * the layout with no parent and passes the root to bind. bind checks four ids in order and
 * constructs the binding only if all of them are found.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.mine.NodeView;
import com.evtatra.main.search.activity.SearchSortLayout;

public final class MultiNodeResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NodeView nodeView;

  @NonNull
  public final ActivityMultiSearchSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SearchSortLayout sortLayout;

  public MultiNodeResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NodeView nodeView, @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SearchSortLayout sortLayout) {
    this.rootView = rootView;
    this.nodeView = nodeView;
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
  public static MultiNodeResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its own layout_ attributes are not
    // applied.
    View root = inflater.inflate(R.layout.multi_node_result_layout, null, false);
    return bind(root);
  }

  @NonNull
  public static MultiNodeResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nodeView;
      NodeView nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      // After nodeView is found, the skeleton root is looked up and bound through
      // ActivityMultiSearchSkeletonBinding.bind. A failure there throws from the nested bind, not
      // from the code after this block.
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

      return new MultiNodeResultLayoutBinding((ConstraintLayout) rootView, nodeView,
          binding_skeletonView, smartRefreshLayout, sortLayout);
    }
    // Only lookups made directly in this method reach this message. For example, a missing
    // sort_layout yields a message naming that id after the other three succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
