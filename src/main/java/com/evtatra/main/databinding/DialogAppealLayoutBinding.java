/*
 * Connects layout dialog_appeal_layout to a ConstraintLayout root, an EditText and three
 * TextViews. inflate creates the tree with no parent and passes it to bind. bind checks
 * title_text, reason_edit, submit_text and count_view in that order and throws
 * NullPointerException for the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class DialogAppealLayoutBinding implements ViewBinding {
  /**
   * Populated by casting bind's argument, so bind fails with ClassCastException if the layout root
   * is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView countView;

  public DialogAppealLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull EditText reasonEdit, @NonNull TextView submitText, @NonNull TextView countView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.reasonEdit = reasonEdit;
    this.submitText = submitText;
    this.countView = countView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, so anything that shows it must add it to a container
    // itself.
    View root = inflater.inflate(R.layout.dialog_appeal_layout, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogAppealLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id holds the value of the lookup in progress, a layout that has title_text and
    // reason_edit but lacks submit_text yields a message naming submit_text. This holds even if
    // count_view is missing too.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reason_edit;
      EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new DialogAppealLayoutBinding((ConstraintLayout) rootView, titleText, reasonEdit,
          submitText, countView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
