/*
 * Resolves layout dialog_comment_bottom into a ConstraintLayout root holding a TOYEmptyLayout, a
 * RecyclerView and two TextViews. inflate always inflates without a parent and forwards to bind.
 * bind looks up emptyLayout, recyclerView, title_text and count_text in turn. It returns a binding
 * only when all four exist and otherwise throws NullPointerException with the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class DialogCommentBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as the app's TOYEmptyLayout, so the view with id emptyLayout must be that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final TOYEmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  public DialogCommentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root comes back unattached and without parent-derived
    // layout params.
    View root = inflater.inflate(R.layout.dialog_comment_bottom, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogCommentBottomBinding bind(@NonNull View rootView) {
    int id;
    // A missing emptyLayout is reported even when the other three views are also absent, since it
    // is checked first.
    missingId: {
      id = R.id.emptyLayout;
      TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new DialogCommentBottomBinding((ConstraintLayout) rootView, emptyLayout, recyclerView,
          titleText, countText);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
