/*
 * Binds a media grid item with a ConstraintLayout root, holding a cover image, a selection mask
 * view, a duration text view and a video flag image. inflate takes only an inflater and hands the
 * new tree to bind, which finds the four children by id and throws on the first one missing.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_list_image_video_layout.xml.
 */
public final class ItemListImageVideoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final View selectMask;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView videoFlag;

    public ItemListImageVideoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCover,
            @NonNull View selectMask,
            @NonNull TextView tvDuration,
            @NonNull ImageView videoFlag) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.selectMask = selectMask;
        this.tvDuration = tvDuration;
        this.videoFlag = videoFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout parameters from the root's layout
        // attributes, and nothing is attached here; getRoot gives the view to add.
        return bind(inflater.inflate(R.layout.item_list_image_video_layout, null, false));
    }

    @NonNull
    public static ItemListImageVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is iv_cover, select_mask, tv_duration, video_flag; the first null stops the
        // search and leaves id on that view.
        missingId:
        {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.select_mask;
            View selectMask = ViewBindings.findChildViewById(rootView, id);
            if (selectMask == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.video_flag;
            ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
            if (videoFlag == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; the four children are passed in the
            // constructor's order.
            return new ItemListImageVideoLayoutBinding((ConstraintLayout) rootView, ivCover, selectMask, tvDuration, videoFlag);
        }
        // Example: a layout lacking only video_flag passes three lookups, then reports
        // video_flag's resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
