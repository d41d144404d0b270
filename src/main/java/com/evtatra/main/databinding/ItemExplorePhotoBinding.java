/*
 * Holds references to the cover image and play view of a photo item whose root must be a
 * SideCornersLinearLayout. There is no inflate here, so bind takes an already inflated view, finds
 * both children by id and passes them to the constructor, which only stores them.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SideCornersLinearLayout;
import com.evtatra.main.widget.SldeCornersImagView;

/**
 * Binding for item_explore_photo.xml.
 */
public final class ItemExplorePhotoBinding implements ViewBinding {
    /**
     * The view given to bind, cast to its layout type; getRoot hands it back.
     */
    @NonNull
    public final SideCornersLinearLayout rootView;

    @NonNull
    public final SldeCornersImagView ivCover;

    @NonNull
    public final View viewPlay;

    public ItemExplorePhotoBinding(@NonNull SideCornersLinearLayout rootView,
            @NonNull SldeCornersImagView ivCover,
            @NonNull View viewPlay) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.viewPlay = viewPlay;
    }

    @Override
    @NonNull
    public SideCornersLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExplorePhotoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the first child that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            SldeCornersImagView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.view_play;
            View viewPlay = ViewBindings.findChildViewById(rootView, id);
            if (viewPlay == null) {
                break missingId;
            }

            return new ItemExplorePhotoBinding((SideCornersLinearLayout) rootView, ivCover, viewPlay);
        }
        // Example: if iv_cover is found but view_play is not, id still holds R.id.view_play, so
        // the message carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
