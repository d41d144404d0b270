/*
 * Creates the settings pop-up content. inflate builds the layout without a parent, then bind
 * resolves two Layer helpers, a separator view, and the title, content and action text views by
 * id. The six lookups run in a fixed order, and any absent one aborts with a NullPointerException
 * naming it, so a returned binding always has every field filled.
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

public final class LayoutSettingsPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Layer topLayer;

  @NonNull
  public final Layer bottomLayer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView actionView;

  public LayoutSettingsPopBinding(@NonNull ConstraintLayout rootView, @NonNull Layer topLayer,
      @NonNull Layer bottomLayer, @NonNull View separatorView, @NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.topLayer = topLayer;
    this.bottomLayer = bottomLayer;
    this.separatorView = separatorView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout root are not turned into
    // LayoutParams; the caller sets those when it attaches the root.
    View root = inflater.inflate(R.layout.layout_settings_pop, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsPopBinding bind(@NonNull View rootView) {
    int id;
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

      // The separator is typed as a plain View, so any view type carrying separator_view satisfies
      // the lookup.
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // action_view is checked last. A layout that has every other id but lacks this one still
      // throws, with id equal to R.id.action_view.
      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after all six children are
      // found.
      return new LayoutSettingsPopBinding((ConstraintLayout) rootView, topLayer, bottomLayer,
          separatorView, titleView, contentView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
