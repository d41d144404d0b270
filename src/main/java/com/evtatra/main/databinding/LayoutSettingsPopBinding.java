package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two Layer helpers, a plain separator View and three text views.
 */
public final class LayoutSettingsPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Layer topLayer;

  @NonNull
  public final Layer bottomLayer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView actionView;

  /**
   * The two Layer parameters and the three TextView parameters each share a type. Swapped
   * positions compile silently and bind the wrong view.
   */
  public LayoutSettingsPopBinding(@NonNull ConstraintLayout rootView, @NonNull Layer topLayer,
      @NonNull Layer bottomLayer, @NonNull View separatorView, @NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.topLayer = topLayer;
    this.bottomLayer = bottomLayer;
    this.separatorView = separatorView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
