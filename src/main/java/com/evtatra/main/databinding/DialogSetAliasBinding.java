/*
 * Binds layout dialog_set_alias to a ConstraintLayout root, an EditText and four TextViews.
 * inflate inflates without a parent and forwards the root to bind. bind looks up alias_edit,
 * title_text, cancel_text, confirm_text and tv_count in that order and throws NullPointerException
 * naming the first id not found. A binding is built only when all five exist.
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

public final class DialogSetAliasBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText aliasEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tvCount;

  public DialogSetAliasBinding(@NonNull ConstraintLayout rootView, @NonNull EditText aliasEdit,
      @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.aliasEdit = aliasEdit;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is handed back unattached, with no parent-generated layout
    // params.
    View root = inflater.inflate(R.layout.dialog_set_alias, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogSetAliasBinding bind(@NonNull View rootView) {
    int id;
    // The id variable carries the value of whichever lookup breaks out. If alias_edit is missing,
    // the message names alias_edit regardless of the other four views.
    missingId: {
      id = R.id.alias_edit;
      EditText aliasEdit = ViewBindings.findChildViewById(rootView, id);
      if (aliasEdit == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogSetAliasBinding((ConstraintLayout) rootView, aliasEdit, titleText,
          cancelText, confirmText, tvCount);
    }
    // getResourceName converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
