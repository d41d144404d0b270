/*
 * Collects a trace row's views into one immutable holder. bind searches the given root for four
 * ids in a fixed order and passes the found views to the constructor, whose parameter order
 * matches the field order. The row is inflated outside this class, and its root is handed to bind.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for one trace row: the delete and draft marks, the total text and the nested fragment
 * list that TraceAdapter fills.
 */
public final class ItemTraceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView draftView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final TextView mFragmentsTotalView;

  public ItemTraceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteView,
      @NonNull TextView draftView, @NonNull RecyclerView fragmentRecyclerView,
      @NonNull TextView mFragmentsTotalView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.draftView = draftView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.mFragmentsTotalView = mFragmentsTotalView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraceBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first null lookup. For instance, if deleteView and draft_view
    // resolve but fragment_recycler_view does not, id is that recycler id and the message shows
    // its resource name.
    missingId: {
      id = R.id.deleteView;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.draft_view;
      TextView draftView = ViewBindings.findChildViewById(rootView, id);
      if (draftView == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_fragments_total_view;
      TextView mFragmentsTotalView = ViewBindings.findChildViewById(rootView, id);
      if (mFragmentsTotalView == null) {
        break missingId;
      }

      // The nested RecyclerView is only passed along here; this class sets no adapter or layout
      // manager on it.
      return new ItemTraceBinding((ConstraintLayout) rootView, deleteView, draftView,
          fragmentRecyclerView, mFragmentsTotalView);
    }
    // getResourceName returns the package:type/entry form of the id, so the message carries the
    // entry name after id/.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
