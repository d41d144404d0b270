package com.evtatra.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the add-line dialog. This class has no inflate method, so the caller must
 * build it from a matching layout.
 */
public final class DialogAddLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * rootView, listLayout and editLayout are all ConstraintLayout, so swapping them still compiles.
   * Keep the argument order.
   */
  public DialogAddLineBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout listLayout, @NonNull ConstraintLayout editLayout,
      @NonNull ImageFilterView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.listLayout = listLayout;
    this.editLayout = editLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
