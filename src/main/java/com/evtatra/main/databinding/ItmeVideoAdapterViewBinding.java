/*
 * Gives a video item a ViewBinding over a FrameLayout root, which getRoot returns. The constructor
 * also takes an ImageView, a SideCornersLinearLayout2 and an AppCompatTextView, and the class has
 * no bind or inflate.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SideCornersLinearLayout2;

public final class ItmeVideoAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItmeVideoAdapterViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coverView, @NonNull SideCornersLinearLayout2 root,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
