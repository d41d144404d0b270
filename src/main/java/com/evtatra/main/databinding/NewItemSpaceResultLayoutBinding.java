/*
 * Holds typed references to the views of one search result row for a space: a cover image and five
 * text views under a LinearLayout root. inflate builds the row from its layout resource,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all six are found. The fields are final and set
 * once in the constructor, so a binding always points at the views it was built from.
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
 * Binding for new_item_space_result_layout.xml.
 */
public final class NewItemSpaceResultLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView fragmentView;

    @NonNull
    public final TextView tvAccountId;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvNodeCount;

    public NewItemSpaceResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cover,
            @NonNull TextView fragmentView,
            @NonNull TextView tvAccountId,
            @NonNull TextView tvFansCount,
            @NonNull TextView tvFollow,
            @NonNull TextView tvNodeCount) {
        this.rootView = rootView;
        this.cover = cover;
        this.fragmentView = fragmentView;
        this.tvAccountId = tvAccountId;
        this.tvFansCount = tvFansCount;
        this.tvFollow = tvFollow;
        this.tvNodeCount = tvNodeCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemSpaceResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attachToParent stays false, so the inflater builds layout
        // params from the parent but does not attach the view. The root is then added with addView
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.new_item_space_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemSpaceResultLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the first view that was not found.
        int id;
        missingId:
        {
            // Lookups run in field order. For example, if cover, fragment_view, tv_account_id and
            // tv_fans_count are found but tv_follow is not, id is R.id.tv_follow when the block is
            // left, and that name is reported.
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.fragment_view;
            TextView fragmentView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentView == null) {
                break missingId;
            }

            id = R.id.tv_account_id;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }

            id = R.id.tv_fans_count;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_node_count;
            TextView tvNodeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a root of
            // another type fails here with ClassCastException rather than with the missing-id
            // error.
            return new NewItemSpaceResultLayoutBinding((LinearLayout) rootView, cover, fragmentView, tvAccountId, tvFansCount, tvFollow, tvNodeCount);
        }
        // This line is reached only through a break. getResourceName turns the failing id into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
