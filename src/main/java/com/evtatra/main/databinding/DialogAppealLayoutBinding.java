package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAppealLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView submitText;

  /**
   * titleText and submitText are both TextView. Passing them in the wrong order compiles but binds
   * each field to the other view.
   */
  public DialogAppealLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull EditText reasonEdit, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.reasonEdit = reasonEdit;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
