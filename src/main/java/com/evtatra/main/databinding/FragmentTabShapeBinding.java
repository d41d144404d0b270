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

  @NonNull
  public static FragmentTabShapeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_tab_shape, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentTabShapeBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.open_gl1;
      ImageView openGl1 = ViewBindings.findChildViewById(rootView, id);
      if (openGl1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new FragmentTabShapeBinding((FrameLayout) rootView, imageView, linearLayout,
          loadingView, openGl1, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
