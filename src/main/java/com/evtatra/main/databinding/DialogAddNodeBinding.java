/*
 * Maps its layout onto fourteen final view fields: the root ConstraintLayout plus thirteen
 * descendants. Those are five ConstraintLayouts, an EditText, an ImageFilterView, two ImageViews,
 * a RecyclerView and three TextViews. inflate inflates with no parent and passes the root to bind.
 * bind searches for the thirteen ids in field order and builds the binding only when every one is
 * present. Nothing is looked up again after construction, so the fields keep pointing at the views
 * found at bind time.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtatra.main.R;

/**
 * Binding for the add-node dialog (layout dialog_add_node).
 */
public final class DialogAddNodeBinding implements ViewBinding {
  /**
   * Cast from bind's argument; getRoot hands it out typed as View.
   */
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

  /**
   * Typed as ImageFilterView from ConstraintLayout's utils package, so the view under avatar_image
   * must be that class or a subclass for the assignment in bind to succeed.
   */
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
   * Stores each reference as given and performs no lookups or null checks; bind is the path that
   * verifies the views exist.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a container itself.
    View root = inflater.inflate(R.layout.dialog_add_node, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogAddNodeBinding bind(@NonNull View rootView) {
    // Thirteen lookups share one id variable, and whichever lookup fails first leaves its id there
    // for the message. For example, if body_layout through close_image are present but
    // recyclerView is absent, the seven preceding checks pass and the exception names
    // recyclerView.
    int id;
    missingId: {
      id = R.id.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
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

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.node_layout;
      ConstraintLayout nodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodeLayout == null) {
        break missingId;
      }

      // The argument order follows the field order. Adding a view therefore means updating the
      // lookup chain, the constructor and this call together.
      return new DialogAddNodeBinding((ConstraintLayout) rootView, bodyLayout, headerLayout, footerLayout, editText, avatarImage, iconImage, closeImage, recyclerView, titleText, subtitleText, hintText, resultLayout, nodeLayout);
    }
    // getResourceName renders the failed id as a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
