/*
 * Binds the dialog_explore_details_cont layout: two nested LinearLayouts, a title and a time
 * TextView, a RecyclerView for media and two ImageViews. inflate() builds the tree against an
 * optional parent and may attach it. bind() then resolves seven required children by id, in
 * constructor order, and throws on the first one that is absent. rootView and llRoot are separate
 * fields, because llRoot is searched for below the root and so is a different view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the dialog_explore_details_cont layout.
 */
public final class DialogExploreDetailsContBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Distinct from rootView; set from the view found under ll_root inside the root.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout slLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final ImageView ivLinkeIcon;

    @NonNull
    public final ImageView ivDelet;

    public DialogExploreDetailsContBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot, @NonNull LinearLayout slLayout, @NonNull TextView tvTitle,
            @NonNull TextView tvTime, @NonNull RecyclerView rvMedia, @NonNull ImageView ivLinkeIcon,
            @NonNull ImageView ivDelet) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.slLayout = slLayout;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.rvMedia = rvMedia;
        this.ivLinkeIcon = ivLinkeIcon;
        this.ivDelet = ivDelet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExploreDetailsContBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent applies the root's layout_ attributes; attaching happens only
        // through the explicit addView below, so bind() gets the layout root, not the parent.
        View rootView = inflater.inflate(R.layout.dialog_explore_details_cont, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static DialogExploreDetailsContBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so the break leaves id on the view that failed.
        // For example, with rv_media missing, ll_root through tv_time are found, then the throw
        // names rv_media and the two ImageViews are never searched.
        missingId: {
            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }
            id = R.id.sl_layout;
            LinearLayout slLayout = ViewBindings.findChildViewById(rootView, id);
            if (slLayout == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.rv_media;
            RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvMedia == null) {
                break missingId;
            }
            id = R.id.iv_linke_icon;
            ImageView ivLinkeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkeIcon == null) {
                break missingId;
            }
            id = R.id.iv_delet;
            ImageView ivDelet = ViewBindings.findChildViewById(rootView, id);
            if (ivDelet == null) {
                break missingId;
            }
            // The cast to LinearLayout runs only after all seven lookups succeed, so a wrong root
            // type throws ClassCastException here.
            return new DialogExploreDetailsContBinding((LinearLayout) rootView, llRoot, slLayout,
                    tvTitle, tvTime, rvMedia, ivLinkeIcon, ivDelet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
