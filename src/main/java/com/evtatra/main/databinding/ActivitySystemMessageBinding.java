/*
 * Inflates a layout rooted in a ConstraintLayout and checks for a back ImageView, a FrameLayout
 * container, a mark TextView and a title TextView. Only the back image, mark text and title text
 * are stored. Unlike most bindings here, the lookups live inside inflate and there is no separate
 * bind method, so an already inflated view cannot be wrapped.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivitySystemMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView markText;

    @NonNull
    public final TextView titleText;

    public ActivitySystemMessageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage,
            @NonNull TextView markText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.markText = markText;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        int id;
        // The tree is inflated with no parent, so the caller must attach getRoot() itself.
        View view = inflater.inflate(R.layout.activity_system_message, null, false);
        // id holds the ID being looked up, so a break reports the first missing one, in the order
        // backBtn, container, markView, titleView.
        missingId:
        {
            id = R.id.backBtn;
            // The generic lookup result is cast at this assignment, so a backBtn that is not an
            // ImageView throws ClassCastException.
            ImageView backImage = ViewBindings.findChildViewById(view, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.container;
            // container must exist and be a FrameLayout for inflate to succeed, but it is only
            // null-checked and not passed to the constructor.
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.markView;
            TextView markText = ViewBindings.findChildViewById(view, id);
            if (markText == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Only three of the four children found above go
            // into the binding.
            return new ActivitySystemMessageBinding((ConstraintLayout) view, backImage, markText,
                    titleText);
        }
        // The failed ID's resource name is appended to the NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
