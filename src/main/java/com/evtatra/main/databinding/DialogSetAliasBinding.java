package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSetAliasBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText aliasEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Same shape as the edit-name binding, but the EditText is aliasEdit. titleText, cancelText and
   * confirmText share a type, so keep their order.
   */
  public DialogSetAliasBinding(@NonNull ConstraintLayout rootView, @NonNull EditText aliasEdit,
      @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.aliasEdit = aliasEdit;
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
