package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single guide TextView under a ConstraintLayout root. getRoot returns that root.
 */
public final class LoginGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView guideTextView;

  public LoginGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideTextView) {
    this.rootView = rootView;
    this.guideTextView = guideTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
