/*
 * Binds a view rooted in a ConstraintLayout that holds an ImageView and a SldeCornersImagView2.
 * There is only bind and no inflate, so the view must be inflated elsewhere and passed in. bind
 * throws if either child is absent.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SldeCornersImagView2;

public final class AdapterFeedBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SldeCornersImagView2 cornerImage;

    public AdapterFeedBackBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull SldeCornersImagView2 cornerImage) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.cornerImage = cornerImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterFeedBackBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the exception with id still holding the failed ID, so image_view is
        // reported before corner_image.
        missingId: {
            id = R.id.image_view;
            // findChildViewById searches the children of rootView, and the assignment casts the
            // result to the declared type.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.corner_image;
            // corner_image must be a SldeCornersImagView2; a view of another class with this ID
            // throws ClassCastException here.
            SldeCornersImagView2 cornerImage = ViewBindings.findChildViewById(rootView, id);
            if (cornerImage == null) {
                break missingId;
            }

            // Both children are non-null at this point, and the root must be a ConstraintLayout
            // for the cast to pass.
            return new AdapterFeedBackBinding((ConstraintLayout) rootView, imageView, cornerImage);
        }
        // The resource name of the failed ID is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
