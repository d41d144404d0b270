/*
 * Wraps a FrameLayout root and three ImageView children found by ID, so callers get typed fields
 * instead of repeated lookups. Only bind is offered, so the caller must already hold the inflated
 * root. bind checks each child in turn and fails fast, naming the resource of the first one that
 * is absent.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the fragment_photo_viewer layout.
 */
public final class FragmentPhotoViewerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView confirmView;

    @NonNull
    public final ImageView photoViewer;

    public FragmentPhotoViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView confirmView, @NonNull ImageView photoViewer) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.confirmView = confirmView;
        this.photoViewer = photoViewer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up backBtn, confirmView and photo_viewer in that order. id always holds the ID last
     * tried, so breaking out of the labeled block reports exactly the first missing view. The cast
     * assumes the root is a FrameLayout and throws ClassCastException otherwise.
     */
    @NonNull
    public static FragmentPhotoViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.confirmView;
            ImageView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }
            id = R.id.photo_viewer;
            ImageView photoViewer = ViewBindings.findChildViewById(rootView, id);
            if (photoViewer == null) {
                break missingId;
            }
            return new FragmentPhotoViewerBinding((FrameLayout) rootView, backBtn, confirmView,
                    photoViewer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
