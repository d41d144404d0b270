package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCreateNarrativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText nameEdit;

  /**
   * titleText and cancelText are both TextView, so the compiler does not check their order. No
   * confirm view is bound here.
   */
  public DialogCreateNarrativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
