/*
 * Wraps a search result row. inflate builds the item_search_node layout, and bind resolves its
 * rounded image, divider and title children into final fields. Both paths end in bind, so a layout
 * missing any of the three ids fails the same way.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.image.RoundImageView;

public final class ItemSearchNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  public ItemSearchNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView roundImageView, @NonNull View dividerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.roundImageView = roundImageView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params
    // without adding the view. The optional addView then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNodeBinding bind(@NonNull View rootView) {
    int id;
    // When a child is missing, the code breaks out with id still set to that child's id, and the
    // code after the block turns it into the resource name for the exception. For example, the
    // message names divider_view when only the round image was found.
    missingId: {
      id = R.id.round_image_view;
      RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemSearchNodeBinding((ConstraintLayout) rootView, roundImageView, dividerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
