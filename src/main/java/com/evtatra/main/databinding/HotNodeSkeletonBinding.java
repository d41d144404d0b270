/*
 * Wraps an already inflated ConstraintLayout as a skeleton binding; it has no inflate method and
 * looks up no children.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HotNodeSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ketonContent;

  public HotNodeSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ketonContent) {
    this.rootView = rootView;
    this.ketonContent = ketonContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotNodeSkeletonBinding bind(@NonNull View rootView) {
    // rootView and ketonContent are the same cast object, so nothing can be missing; a root of
    // another type throws ClassCastException.
    return new HotNodeSkeletonBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
  }
}
