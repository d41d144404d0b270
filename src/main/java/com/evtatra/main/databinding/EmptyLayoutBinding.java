/*
 * Holds typed references to the root and three child views of the empty_layout layout. inflate
 * builds the view tree and hands it to bind, and bind can also take a view inflated elsewhere.
 * bind looks the children up by ID in a fixed order. It returns a binding only when all three are
 * found, and otherwise throws naming the first missing ID.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the empty_layout layout.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView tvClick;

    public EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
            @NonNull TextView emptyView, @NonNull TextView tvClick) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyView = emptyView;
        this.tvClick = tvClick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is left to the flag.
        // attachToParent true needs a non-null parent, because addView is then called on it.
        View rootView = inflater.inflate(R.layout.empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the absent view. For example,
        // if empty_image is found but empty_view is not, the exception names empty_view and
        // tv_click is never searched.
        missingId: {
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.tv_click;
            TextView tvClick = ViewBindings.findChildViewById(rootView, id);
            if (tvClick == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EmptyLayoutBinding((LinearLayout) rootView, emptyImage, emptyView, tvClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
