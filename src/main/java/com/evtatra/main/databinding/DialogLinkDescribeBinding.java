/*
 * Binds layout dialog_link_describe, whose root is a RelativeLayout, to two EditTexts, an
 * ImageFilterView, two ScrollViews and a TextView. inflate inflates without a parent and forwards
 * to bind. bind resolves the six child ids in a fixed order and throws NullPointerException naming
 * the first missing one. Otherwise the fields keep those exact view instances.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class DialogLinkDescribeBinding implements ViewBinding {
  /**
   * bind's cast to RelativeLayout fails with ClassCastException for a root of any other type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final ImageFilterView imageView;

  /**
   * Both scroll fields are plain ScrollView, so the views under top_scroll and bottom_scroll must
   * be ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView topScroll;

  @NonNull
  public final ScrollView bottomScroll;

  @NonNull
  public final TextView countText;

  public DialogLinkDescribeBinding(@NonNull RelativeLayout rootView, @NonNull EditText titleEdit,
      @NonNull EditText descEdit, @NonNull ImageFilterView imageView, @NonNull ScrollView topScroll,
      @NonNull ScrollView bottomScroll, @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleEdit = titleEdit;
    this.descEdit = descEdit;
    this.imageView = imageView;
    this.topScroll = topScroll;
    this.bottomScroll = bottomScroll;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and its layout_ attributes are not
    // resolved against any container.
    View root = inflater.inflate(R.layout.dialog_link_describe, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogLinkDescribeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run title_edit, desc_edit, image_view, top_scroll, bottom_scroll,
    // count_text. A tree lacking both image_view and count_text reports image_view, the earlier of
    // the two.
    missingId: {
      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.desc_edit;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.bottom_scroll;
      ScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new DialogLinkDescribeBinding((RelativeLayout) rootView, titleEdit, descEdit,
          imageView, topScroll, bottomScroll, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
