/*
 * Wraps an already inflated LinearLayout as a skeleton binding, with no child lookups and no
 * inflate method.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HotNarrativeSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout skeletonContent;

  public HotNarrativeSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skeletonContent) {
    this.rootView = rootView;
    this.skeletonContent = skeletonContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotNarrativeSkeletonBinding bind(@NonNull View rootView) {
    // Both fields get the same cast root, so no missing-id error is possible; a non-LinearLayout
    // root throws ClassCastException.
    return new HotNarrativeSkeletonBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
