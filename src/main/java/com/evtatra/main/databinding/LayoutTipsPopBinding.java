/*
 * Inflates the tips pop-up layout with no parent and binds its single tip text view. The returned
 * binding's root is the ConstraintLayout of that layout.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class LayoutTipsPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tipTextView;

  public LayoutTipsPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and drops its layout_ attributes, so the
    // caller supplies layout params when attaching it.
    View root = inflater.inflate(R.layout.layout_tips_pop, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutTipsPopBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block has a single exit: a missing tip_text_view leads straight to
    // the exception naming it.
    missingId: {
      id = R.id.tip_text_view;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new LayoutTipsPopBinding((ConstraintLayout) rootView, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
