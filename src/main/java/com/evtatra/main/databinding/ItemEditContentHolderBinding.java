package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemEditContentHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the other bindings, rootView is the last argument. tvContent and tvTitle share a type
   * and can be swapped without a compile error.
   */
  public ItemEditContentHolderBinding(@NonNull EditText etContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
