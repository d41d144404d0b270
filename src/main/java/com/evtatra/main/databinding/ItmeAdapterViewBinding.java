/*
 * Holds a FrameLayout root and returns it from getRoot. Construction takes the root together with
 * an ImageView and a SideCornersLinearLayout2, and no bind or inflate factory exists here.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SideCornersLinearLayout2;

public final class ItmeAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItmeAdapterViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverView,
      @NonNull SideCornersLinearLayout2 root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
