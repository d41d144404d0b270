/*
 * Gives typed access to the views of layout dialog_add_line. Its root is a ConstraintLayout
 * holding a Button, four nested ConstraintLayouts, an ImageFilterView, a RecyclerView and a
 * TextView. inflate always inflates without a parent and delegates to bind. bind resolves eight
 * ids in a fixed order and either returns a fully populated binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class DialogAddLineBinding implements ViewBinding {
  /**
   * bind obtains this by casting its argument, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final ConstraintLayout clNoData;

  public DialogAddLineBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout listLayout, @NonNull ConstraintLayout editLayout,
      @NonNull ImageFilterView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ConstraintLayout clBottomPanel,
      @NonNull ConstraintLayout clNoData) {
    this.rootView = rootView;
    this.button = button;
    this.listLayout = listLayout;
    this.editLayout = editLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.clBottomPanel = clBottomPanel;
    this.clNoData = clNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no parent generates LayoutParams for the root and the root
   * comes back detached. The caller must place it in a container.
   */
  @NonNull
  public static DialogAddLineBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_add_line, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogAddLineBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, and after a break it still holds the one that failed.
    // With eight checks, a layout missing only cl_no_data passes the first seven and reports
    // cl_no_data.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.cl_bottom_panel;
      ConstraintLayout clBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (clBottomPanel == null) {
        break missingId;
      }

      id = R.id.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // before any cast of the root is tried.
      return new DialogAddLineBinding((ConstraintLayout) rootView, button, listLayout, editLayout,
          imageView, recyclerView, titleText, clBottomPanel, clNoData);
    }
    // Resources.getResourceName produces the full package:type/entry name used in the message. It
    // throws NotFoundException itself for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
