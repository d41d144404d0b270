/*
 * Binds an already inflated row with a RecyclerView of images and a title text under a
 * ConstraintLayout root. Only bind exists; it requires image and image_title in that order and
 * throws a NullPointerException with the resource name of the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ItemEditImgHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The RecyclerView found under R.id.image, not a single ImageView.
   */
  @NonNull
  public final RecyclerView image;

  @NonNull
  public final TextView imageTitle;

  public ItemEditImgHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView image, @NonNull TextView imageTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditImgHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RecyclerView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout throws ClassCastException here.
      return new ItemEditImgHolderBinding((ConstraintLayout) rootView, image, imageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
