/*
 * Binds an already inflated row holding an editable field and two text views under a
 * ConstraintLayout root. Only bind is provided, so the caller inflates the layout. bind requires
 * et_content, tv_content and tv_title in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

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
   * The root is the last parameter here, unlike the other bindings in this package, which take it
   * first.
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

  @NonNull
  public static ItemEditContentHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and the root is passed last to
      // match the constructor.
      return new ItemEditContentHolderBinding(etContent, tvContent, tvTitle,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
