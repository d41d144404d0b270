/*
 * Holds typed references to a LinearLayout root with a back ImageView, an OpenglViewLoadingView
 * and a placeholder View. inflate always inflates without a parent and passes the tree to bind.
 * bind requires all three children and otherwise throws, naming the first missing ID.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.OpenglViewLoadingView;

/**
 * Binding for the fragment_shape_model layout.
 */
public final class FragmentShapeModelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final OpenglViewLoadingView shape3dBig;

    @NonNull
    public final View placeholderView;

    public FragmentShapeModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull OpenglViewLoadingView shape3dBig, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.shape3dBig = shape3dBig;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null root to the inflater, so the outermost layout_* attributes have no parent to
     * build LayoutParams from. The caller must set LayoutParams, or rely on the container's
     * defaults when adding the view.
     */
    @NonNull
    public static FragmentShapeModelBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_shape_model, null, false);
        return bind(rootView);
    }

    /**
     * Checks iv_back, shape3d_big and placeholder_view in that order. placeholderView is typed as
     * a plain View, so any view class under that ID is accepted.
     */
    @NonNull
    public static FragmentShapeModelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.shape3d_big;
            OpenglViewLoadingView shape3dBig = ViewBindings.findChildViewById(rootView, id);
            if (shape3dBig == null) {
                break missingId;
            }
            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            return new FragmentShapeModelBinding((LinearLayout) rootView, ivBack, shape3dBig,
                    placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
