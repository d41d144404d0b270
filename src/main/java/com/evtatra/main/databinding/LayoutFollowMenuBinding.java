/*
 * Produces a follow menu view tree with no parent, binding two Layer helpers and three text views
 * into final fields. inflate uses a null parent and then delegates to bind. bind checks five ids
 * in a set order and either builds the binding or throws, naming the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class LayoutFollowMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Layer topLayer;

  @NonNull
  public final Layer bottomLayer;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  public LayoutFollowMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Layer topLayer,
      @NonNull Layer bottomLayer, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.topLayer = topLayer;
    this.bottomLayer = bottomLayer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root's layout_ attributes are dropped, and the caller
    // must supply layout params when placing it.
    View root = inflater.inflate(R.layout.layout_follow_menu, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutFollowMenuBinding bind(@NonNull View rootView) {
    int id;
    // Layers are resolved before the text views. If top_layer is absent, nothing else is searched
    // and the message names top_layer.
    missingId: {
      id = R.id.top_layer;
      Layer topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      Layer bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups. The root is cast to
      // ConstraintLayout only after all five children are found.
      return new LayoutFollowMenuBinding((ConstraintLayout) rootView, topLayer, bottomLayer,
          firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
