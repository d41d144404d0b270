/*
 * Binds a poster dialog: a close image and a poster image inside a FrameLayout root. inflate
 * builds the layout with no parent and passes it to bind. bind finds both images and throws a
 * NullPointerException naming the first one missing.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for poster_dialog.xml.
 */
public final class PosterDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final ImageView ivPoster;

    public PosterDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView closeView,
            @NonNull ImageView ivPoster) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.ivPoster = ivPoster;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from the XML here. The view is not
        // attached anywhere until the caller places it.
        return bind(inflater.inflate(R.layout.poster_dialog, null, false));
    }

    @NonNull
    public static PosterDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This id is written in camel case (closeView), unlike iv_poster, so the XML id must
            // match that spelling exactly.
            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            return new PosterDialogBinding((FrameLayout) rootView, closeView, ivPoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
