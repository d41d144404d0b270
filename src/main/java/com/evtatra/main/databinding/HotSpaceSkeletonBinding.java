/*
 * Wraps an already inflated LinearLayout as a skeleton binding, exposing it under two field names
 * without looking up children.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HotSpaceSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout skeletonContent;

  public HotSpaceSkeletonBinding(@NonNull LinearLayout rootView,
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
  public static HotSpaceSkeletonBinding bind(@NonNull View rootView) {
    // A single cast fills both fields with one object; only a non-LinearLayout root can fail, with
    // ClassCastException.
    return new HotSpaceSkeletonBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
