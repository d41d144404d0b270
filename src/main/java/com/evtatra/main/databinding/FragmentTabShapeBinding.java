/*
 * Binds fragment_tab_shape, whose root is a FrameLayout, to two image views, a linear layout, an
 * OpenglViewLoadingView and a title text. The single-argument inflate inflates with no parent and
 * calls bind. bind resolves ids in the order image_view, linear_layout, loadingView, icon_view,
 * title_text and throws a NullPointerException naming the first absent one.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.OpenglViewLoadingView;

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
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * imageView and iconView are both ImageView, so passing them in swapped positions still compiles.
   */
  public FragmentTabShapeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull OpenglViewLoadingView loadingView,
      @NonNull ImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from inflation and must be attached by
    // the caller.
    View root = inflater.inflate(R.layout.fragment_tab_shape, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentTabShapeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress and breaking out leaves it on the missing id; for example,
    // a missing icon_view reports the full name of R.id.icon_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      OpenglViewLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike the ConstraintLayout roots of the other fragment
      // bindings here; any other root type throws ClassCastException once all lookups pass.
      return new FragmentTabShapeBinding((FrameLayout) rootView, imageView, linearLayout,
          loadingView, iconView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
