package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.explore.OpenglViewLoadingView;

/**
 * The root is a FrameLayout, not a ConstraintLayout, and getRoot returns it as a plain View.
 */
public final class FragmentTabShapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final OpenglViewLoadingView loadingView;

  @NonNull
  public final ImageView openGl1;

  @NonNull
  public final TextView text1;

  /**
   * imageView and openGl1 are both ImageView, so passing them in swapped positions still compiles.
   */
  public FragmentTabShapeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull OpenglViewLoadingView loadingView,
      @NonNull ImageView openGl1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.openGl1 = openGl1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
