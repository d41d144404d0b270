package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two Layer helpers and three text views under one ConstraintLayout root.
 */
public final class LayoutFollowMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Layer topLayer;

  @NonNull
  public final Layer bottomLayer;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * topLayer and bottomLayer are both Layer, and the three text views are all TextView. Same-typed
   * arguments can be swapped without a compile error, so order matters.
   */
  public LayoutFollowMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Layer topLayer,
      @NonNull Layer bottomLayer, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.topLayer = topLayer;
    this.bottomLayer = bottomLayer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
