package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the add-node dialog. It only stores views, so the caller must supply them from a
 * matching layout.
 */
public final class DialogAddNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final ConstraintLayout nodeLayout;

  /**
   * Argument order matters. Four ConstraintLayouts, two ImageViews and three TextViews share
   * types, so a swapped pair compiles and binds the wrong view.
   */
  public DialogAddNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull EditText editText,
      @NonNull ImageFilterView avatarImage, @NonNull ImageView iconImage,
      @NonNull ImageView closeImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull ConstraintLayout resultLayout, @NonNull ConstraintLayout nodeLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.editText = editText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.resultLayout = resultLayout;
    this.nodeLayout = nodeLayout;
  }

  /**
   * Returns the same rootView given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
