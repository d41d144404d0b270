package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.image.RoundImageView;

public final class ItemSearchNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  public ItemSearchNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView roundImageView, @NonNull View dividerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.roundImageView = roundImageView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
