/*
 * Wraps layout dialog_create_narrative: a ConstraintLayout root with three TextViews and an
 * EditText. inflate inflates with a null parent and calls bind. bind looks up title_text,
 * cancel_text, name_edit and btn_complete in order. It either returns a binding holding all four
 * or throws NullPointerException naming the first id not found.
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

public final class DialogCreateNarrativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText nameEdit;

  /**
   * Typed as TextView, so the view under btn_complete may be any TextView subclass, a Button
   * included.
   */
  @NonNull
  public final TextView btnComplete;

  public DialogCreateNarrativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull EditText nameEdit,
      @NonNull TextView btnComplete) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.nameEdit = nameEdit;
    this.btnComplete = btnComplete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNarrativeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so a caller must place it in a container.
    View root = inflater.inflate(R.layout.dialog_create_narrative, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogCreateNarrativeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so the code after the block can report it. For instance,
    // a layout lacking only name_edit produces a message naming name_edit.
    missingId: {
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

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      return new DialogCreateNarrativeBinding((ConstraintLayout) rootView, titleText, cancelText,
          nameEdit, btnComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
