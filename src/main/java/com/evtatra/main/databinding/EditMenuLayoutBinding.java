/*
 * Binds edit_menu_layout, a LinearLayout root holding three TextViews found under tv_label,
 * tv_article and tv_media. inflate() builds the tree against an optional parent and may attach it.
 * bind() looks up the three views in that order and returns a binding or throws
 * NullPointerException with the name of the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the edit_menu_layout layout.
 */
public final class EditMenuLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvArticle;

    @NonNull
    public final TextView tvMedia;

    public EditMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
            @NonNull TextView tvArticle, @NonNull TextView tvMedia) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvArticle = tvArticle;
        this.tvMedia = tvMedia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attaching is done by the addView below so
        // that bind() always receives the inflated root.
        View rootView = inflater.inflate(R.layout.edit_menu_layout, parent, false);
        // A null parent with attachToParent true fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static EditMenuLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, a break leaves it on the view that was not
        // found. With tv_media absent, the first two views are found and the message names
        // tv_media.
        missingId: {
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = R.id.tv_article;
            TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticle == null) {
                break missingId;
            }
            id = R.id.tv_media;
            TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvMedia == null) {
                break missingId;
            }
            return new EditMenuLayoutBinding((LinearLayout) rootView, tvLabel, tvArticle, tvMedia);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
