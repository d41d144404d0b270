/*
 * Holds a RelativeLayout root and a CornerImageView for a banner item. It has no inflate or bind
 * method, so the caller finds both views and passes them to the constructor.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.select.view.CornerImageView;

public final class ItemHotBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CornerImageView imageView;

  public ItemHotBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
