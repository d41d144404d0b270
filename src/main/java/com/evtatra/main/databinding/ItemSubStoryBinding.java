/*
 * Resolves a sub-story item's filter image and divider from a given root by id and keeps them,
 * with the root, in final fields for callers.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ItemSubStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final View dividerView;

  public ItemSubStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageFilterView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubStoryBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups guard the constructor call, and the divider is looked up only after the image
    // succeeds. Whichever lookup fails first leaves its id for the resource name in the thrown
    // NullPointerException.
    missingId: {
      id = R.id.image_filter_view;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Its descendants are searched, but the root is
      // not checked against either id.
      return new ItemSubStoryBinding((ConstraintLayout) rootView, imageFilterView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
