package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields besides the root; it only implements the ViewBinding getRoot contract.
 */
public final class ItemEditHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEditHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditHolderBinding bind(@NonNull View rootView) {
    return new ItemEditHolderBinding((ConstraintLayout) rootView);
  }
}
