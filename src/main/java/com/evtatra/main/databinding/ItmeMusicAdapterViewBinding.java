/*
 * Gives a music item a ViewBinding whose getRoot returns the FrameLayout handed to the
 * constructor. Construction takes that root followed by sixteen child views in a fixed parameter
 * order, among them ConstraintLayouts, SldeCornersImagView2 images, a SeekBar, several TextViews
 * and two ShapeBlurView instances. There is no bind or inflate here, so every instance comes from
 * a direct constructor call.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.SideCornersLinearLayout2;
import com.evtatra.main.widget.SldeCornersImagView2;

public final class ItmeMusicAdapterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItmeMusicAdapterViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SldeCornersImagView2 coverView,
      @NonNull ImageView blurImageView, @NonNull ConstraintLayout playLayout,
      @NonNull SldeCornersImagView2 coverImageView, @NonNull ShapeBlurView blurView,
      @NonNull ImageView playView, @NonNull TextView lrcView, @NonNull SeekBar seekBar,
      @NonNull ShapeBlurView blurView2, @NonNull SideCornersLinearLayout2 playRootView,
      @NonNull TextView currentTimeView, @NonNull TextView musicNameView,
      @NonNull TextView totalTimeView, @NonNull AppCompatTextView userNameView,
      @NonNull SldeCornersImagView2 userIconView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
