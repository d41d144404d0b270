/*
 * Binds the label search result screen, whose main container is a SearchFlowLayout rather than a
 * RecyclerView, alongside an empty layout, a refresh layout and a nested skeleton binding. inflate
 * creates the layout with no parent and defers to bind. bind checks four ids and binds the
 * skeleton partway through.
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
import com.evtatra.main.search.widget.SearchFlowLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class MultiLabelResultLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchFlowLayout flowLayout;

  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final ActivityMultiSearchSkeletonBinding skeletonView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The skeleton arrives as a binding object, so the raw skeleton view is reachable only through
   * that binding's getRoot.
   */
  public MultiLabelResultLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SearchFlowLayout flowLayout, @NonNull TOYEmptyLayout emptyLayout,
      @NonNull ActivityMultiSearchSkeletonBinding skeletonView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.emptyLayout = emptyLayout;
    this.skeletonView = skeletonView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLabelResultLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and its layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.multi_label_result_layout2, null, false);
    return bind(root);
  }

  @NonNull
  public static MultiLabelResultLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_layout;
      SearchFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The skeleton check sits between emptyLayout and smartRefreshLayout. A skeleton with
      // missing children therefore throws from the nested bind before smartRefreshLayout is looked
      // up.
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

      return new MultiLabelResultLayout2Binding((ConstraintLayout) rootView, flowLayout,
          emptyLayout, binding_skeletonView, smartRefreshLayout);
    }
    // On any miss, id holds the last id assigned before the break, for example R.id.flow_layout if
    // the flow layout is absent, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
