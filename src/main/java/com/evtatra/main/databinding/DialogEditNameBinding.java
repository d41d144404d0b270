package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Same field set and argument order as DialogEditProfileBinding. Keep the three TextView
   * arguments in order, since the compiler cannot tell them apart.
   */
  public DialogEditNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameEdit,
      @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
