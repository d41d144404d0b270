package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike most bindings here, the root is a RelativeLayout rather than a ConstraintLayout.
 */
public final class DialogLinkDescribeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final ScrollView topScroll;

  @NonNull
  public final ScrollView bottomScroll;

  @NonNull
  public final TextView countText;

  /**
   * titleEdit and descEdit, and topScroll and bottomScroll, are same-typed pairs. Swapping either
   * pair compiles and binds the wrong view.
   */
  public DialogLinkDescribeBinding(@NonNull RelativeLayout rootView, @NonNull EditText titleEdit,
      @NonNull EditText descEdit, @NonNull ImageFilterView imageView, @NonNull ScrollView topScroll,
      @NonNull ScrollView bottomScroll, @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleEdit = titleEdit;
    this.descEdit = descEdit;
    this.imageView = imageView;
    this.topScroll = topScroll;
    this.bottomScroll = bottomScroll;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
