package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a SmartRefreshLayout and a RecyclerView as separate fields. The binding itself sets up
 * neither of them.
 */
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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * Argument types differ, except that an EditText also fits the TextView parameter. So searchEdit
   * passed as cancelText would compile silently.
   */
  public DialogSearchBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearImage, @NonNull LinearLayout tagLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.tagLayout = tagLayout;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
