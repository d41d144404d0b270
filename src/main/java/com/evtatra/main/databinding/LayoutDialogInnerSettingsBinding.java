package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a title and a message view for an inner settings dialog layout.
 */
public final class LayoutDialogInnerSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * titleView and messageView share a type, so a swapped call still compiles.
   */
  public LayoutDialogInnerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
