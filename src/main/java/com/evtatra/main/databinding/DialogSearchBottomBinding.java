/*
 * Gives typed access to layout dialog_search_bottom. Its ConstraintLayout root contains two
 * ImageViews, two LinearLayouts, a RecyclerView, an EditText, a SmartRefreshLayout and two
 * TextViews. inflate inflates without a parent and passes the root to bind. bind resolves nine ids
 * in order and either returns a complete binding or throws NullPointerException naming the first
 * absent id. The fields are final, so the binding keeps referring to the views found at bind time.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSearchBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library, and the view under
   * refresh_layout must be that class for bind's assignment to hold.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvQuickCreate;

  @NonNull
  public final LinearLayout llNoData;

  public DialogSearchBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearImage, @NonNull LinearLayout tagLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView cancelText,
      @NonNull ImageView ivDismiss, @NonNull TextView tvQuickCreate,
      @NonNull LinearLayout llNoData) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.tagLayout = tagLayout;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
    this.cancelText = cancelText;
    this.ivDismiss = ivDismiss;
    this.tvQuickCreate = tvQuickCreate;
    this.llNoData = llNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent, so the caller must attach it.
    View root = inflater.inflate(R.layout.dialog_search_bottom, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogSearchBottomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A layout that has everything up to cancel_text but lacks
    // iv_dismiss passes six checks and reports iv_dismiss, leaving tv_quick_create and ll_no_data
    // unchecked.
    missingId: {
      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_quick_create;
      TextView tvQuickCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickCreate == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A ClassCastException from a
      // non-ConstraintLayout root therefore appears only when every child is present.
      return new DialogSearchBottomBinding((ConstraintLayout) rootView, clearImage, tagLayout,
          recyclerView, searchEdit, refreshLayout, cancelText, ivDismiss, tvQuickCreate, llNoData);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
