/*
 * Binds an existing space item root to its filter image, title and subtitle views. There is no
 * inflate, so bind expects a view already inflated from the matching layout.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ItemSpaceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ItemSpaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageFilterView, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, then title, then subtitle, and stop at the first absent one. If the title
    // is missing, id holds R.id.titleView and the subtitle is never searched.
    missingId: {
      id = R.id.image_filter_view;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three children exist, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view exception.
      return new ItemSpaceLayoutBinding((ConstraintLayout) rootView, imageFilterView, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
