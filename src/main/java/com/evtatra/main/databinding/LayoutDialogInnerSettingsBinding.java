/*
 * Builds the views for an inner settings dialog. inflate creates the layout with no parent, and
 * bind pulls out the title, message, move-draft and delete text views by id. Callers get back a
 * binding whose root is not yet attached to any parent.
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

public final class LayoutDialogInnerSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView tvMoveDraft;

  @NonNull
  public final TextView tvDelete;

  public LayoutDialogInnerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView tvMoveDraft,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.tvMoveDraft = tvMoveDraft;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInnerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are ignored, because
    // there is no parent to build LayoutParams from. The caller must supply params when it
    // attaches the root.
    View root = inflater.inflate(R.layout.layout_dialog_inner_settings, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInnerSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order title, message, move-draft, delete. The first miss breaks
    // out with id set to that view, for example tv_move_draft when the title and message exist but
    // it does not.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_move_draft;
      TextView tvMoveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDraft == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new LayoutDialogInnerSettingsBinding((ConstraintLayout) rootView, titleView,
          messageView, tvMoveDraft, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
