/*
 * Holds typed references to the root ConstraintLayout and five child views of the fragment_gallery
 * layout. bind takes a view already inflated from that layout and resolves the children by ID in a
 * fixed order. It builds the binding only if all five are found, and otherwise throws with the
 * first missing ID. Instances come from bind or the public constructor, so inflating the layout is
 * left to the caller.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtatra.main.R;

/**
 * Binding for the fragment_gallery layout.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout cutoutSafeArea;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ViewPager photoViewPager;

    @NonNull
    public final ImageButton shareButton;

    /**
     * Not looked up by an ID of its own: the constructor sets it to the same ViewPager as
     * photoViewPager, so both fields refer to one object.
     */
    @NonNull
    public final ViewPager viewPager;

    public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull ConstraintLayout cutoutSafeArea,
            @NonNull ImageButton deleteButton, @NonNull ViewPager photoViewPager,
            @NonNull ImageButton shareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cutoutSafeArea = cutoutSafeArea;
        this.deleteButton = deleteButton;
        this.photoViewPager = photoViewPager;
        this.shareButton = shareButton;
        // Reusing photoViewPager keeps viewPager non-null without a sixth lookup. Changes made
        // through either field act on the same pager.
        this.viewPager = photoViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.cutout_safe_area;
            // cutoutSafeArea has the same type as the root, but findChildViewById searches only
            // rootView's children and their descendants, never rootView itself. So this is a
            // separate nested view.
            ConstraintLayout cutoutSafeArea = ViewBindings.findChildViewById(rootView, id);
            if (cutoutSafeArea == null) {
                break missingId;
            }
            id = R.id.delete_button;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.photo_view_pager;
            ViewPager photoViewPager = ViewBindings.findChildViewById(rootView, id);
            if (photoViewPager == null) {
                break missingId;
            }
            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            return new FragmentGalleryBinding((ConstraintLayout) rootView, backButton,
                    cutoutSafeArea, deleteButton, photoViewPager, shareButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
