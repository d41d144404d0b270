/*
 * Binds the activity_galler layout: a back ImageView, two TextViews (tv_img and tv3d), an
 * empty-state layout and two RecyclerViews (rc_select_img and rc_select3d) beneath a LinearLayout
 * root. inflate builds the tree and calls bind, which looks up the six children in declaration
 * order and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the activity_galler layout.
 */
public final class ActivityGallerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final TextView tvImg;

    @NonNull
    public final TextView tv3d;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    /**
     * This RecyclerView and rcSelect3d are separate views with separate ids; both are required, so
     * a layout that lacks either one fails in bind.
     */
    @NonNull
    public final RecyclerView rcSelectImg;

    @NonNull
    public final RecyclerView rcSelect3d;

    public ActivityGallerBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewBack,
            @NonNull TextView tvImg, @NonNull TextView tv3d, @NonNull TOYEmptyLayout emptyLayout,
            @NonNull RecyclerView rcSelectImg, @NonNull RecyclerView rcSelect3d) {
        this.rootView = rootView;
        this.viewBack = viewBack;
        this.tvImg = tvImg;
        this.tv3d = tv3d;
        this.emptyLayout = emptyLayout;
        this.rcSelectImg = rcSelectImg;
        this.rcSelect3d = rcSelect3d;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGallerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view comes back unattached, so the caller is responsible for placing
        // getRoot() on screen.
        View rootView = inflater.inflate(R.layout.activity_galler, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityGallerBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so it always names the view being searched when a
        // break happens; for example, if tv3d is absent, view_back and tv_img are found, id holds
        // R.id.tv3d, and the message names tv3d.
        missingId: {
            id = R.id.view_back;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }
            id = R.id.tv_img;
            TextView tvImg = ViewBindings.findChildViewById(rootView, id);
            if (tvImg == null) {
                break missingId;
            }
            id = R.id.tv3d;
            TextView tv3d = ViewBindings.findChildViewById(rootView, id);
            if (tv3d == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.rc_select_img;
            RecyclerView rcSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (rcSelectImg == null) {
                break missingId;
            }
            id = R.id.rc_select3d;
            RecyclerView rcSelect3d = ViewBindings.findChildViewById(rootView, id);
            if (rcSelect3d == null) {
                break missingId;
            }
            // The cast requires the root element to be a LinearLayout.
            return new ActivityGallerBinding((LinearLayout) rootView, viewBack, tvImg, tv3d,
                    emptyLayout, rcSelectImg, rcSelect3d);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
