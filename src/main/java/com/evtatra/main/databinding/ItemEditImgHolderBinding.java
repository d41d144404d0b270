package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemEditImgHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image field is typed RecyclerView, so callers cannot use it as an ImageView.
   */
  @NonNull
  public final RecyclerView image;

  @NonNull
  public final TextView imageTitle;

  /**
   * rootView comes first, then the RecyclerView, then the title TextView.
   */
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
}
