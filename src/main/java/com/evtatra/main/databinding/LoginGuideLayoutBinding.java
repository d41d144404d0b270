/*
 * Binds an already inflated login guide root to its guide text view. There is no inflate, so
 * callers pass in a view from the matching layout.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class LoginGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView guideTextView;

  public LoginGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideTextView) {
    this.rootView = rootView;
    this.guideTextView = guideTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If guide_text_view is absent, the break skips the constructor and the exception names that
    // id. Otherwise the root is cast to ConstraintLayout, which throws ClassCastException for any
    // other root type.
    missingId: {
      id = R.id.guide_text_view;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      return new LoginGuideLayoutBinding((ConstraintLayout) rootView, guideTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
