/*
 * Binds the common_notice_layout view tree, which repeats one group of views three times: a
 * ConstraintLayout, two TextViews and an ImageView for each of the interaction, follow and system
 * rows. inflate() creates the tree against an optional parent and may attach it. bind() then
 * resolves all twelve children by id, in the same order as the constructor's parameters, and fails
 * on the first one not found. The fields are final, so every reference belongs to the tree that
 * was passed to bind().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the common_notice_layout layout.
 */
public final class CommonNoticeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clInteraction;

    @NonNull
    public final TextView tvInteractionDesc;

    @NonNull
    public final TextView tvInteractionTime;

    @NonNull
    public final ImageView ivInteractionRedDot;

    @NonNull
    public final ConstraintLayout clFollow;

    @NonNull
    public final TextView tvFollowDesc;

    @NonNull
    public final TextView tvFollowTime;

    @NonNull
    public final ImageView ivFollowRedDot;

    @NonNull
    public final ConstraintLayout clSystem;

    @NonNull
    public final TextView tvSystemDesc;

    @NonNull
    public final TextView tvSystemTime;

    @NonNull
    public final ImageView ivSystemRedDot;

    /**
     * Parameters come in three groups of four, one per row, and bind() passes them in exactly this
     * order, so reordering them here means reordering the call at the end of bind().
     */
    public CommonNoticeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clInteraction, @NonNull TextView tvInteractionDesc,
            @NonNull TextView tvInteractionTime, @NonNull ImageView ivInteractionRedDot,
            @NonNull ConstraintLayout clFollow, @NonNull TextView tvFollowDesc,
            @NonNull TextView tvFollowTime, @NonNull ImageView ivFollowRedDot,
            @NonNull ConstraintLayout clSystem, @NonNull TextView tvSystemDesc,
            @NonNull TextView tvSystemTime, @NonNull ImageView ivSystemRedDot) {
        this.rootView = rootView;
        this.clInteraction = clInteraction;
        this.tvInteractionDesc = tvInteractionDesc;
        this.tvInteractionTime = tvInteractionTime;
        this.ivInteractionRedDot = ivInteractionRedDot;
        this.clFollow = clFollow;
        this.tvFollowDesc = tvFollowDesc;
        this.tvFollowTime = tvFollowTime;
        this.ivFollowRedDot = ivFollowRedDot;
        this.clSystem = clSystem;
        this.tvSystemDesc = tvSystemDesc;
        this.tvSystemTime = tvSystemTime;
        this.ivSystemRedDot = ivSystemRedDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params from the root's layout_ attributes,
        // while attaching is left to the explicit addView below so bind() receives the inflated
        // root rather than the parent.
        View rootView = inflater.inflate(R.layout.common_notice_layout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static CommonNoticeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups run in sequence, each setting id first, and the first one that returns
        // null breaks out with id naming that view, so later views are never looked up. For
        // example, with cl_follow absent, the four interaction views are found and the exception
        // names cl_follow.
        missingId: {
            id = R.id.cl_interaction;
            ConstraintLayout clInteraction = ViewBindings.findChildViewById(rootView, id);
            if (clInteraction == null) {
                break missingId;
            }
            id = R.id.tv_interaction_desc;
            TextView tvInteractionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInteractionDesc == null) {
                break missingId;
            }
            id = R.id.tv_interaction_time;
            TextView tvInteractionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInteractionTime == null) {
                break missingId;
            }
            // Lookups go by id alone, so each view only needs to sit somewhere below the root, not
            // directly inside its row's ConstraintLayout.
            id = R.id.iv_interaction_red_dot;
            ImageView ivInteractionRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivInteractionRedDot == null) {
                break missingId;
            }
            id = R.id.cl_follow;
            ConstraintLayout clFollow = ViewBindings.findChildViewById(rootView, id);
            if (clFollow == null) {
                break missingId;
            }
            id = R.id.tv_follow_desc;
            TextView tvFollowDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowDesc == null) {
                break missingId;
            }
            id = R.id.tv_follow_time;
            TextView tvFollowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTime == null) {
                break missingId;
            }
            id = R.id.iv_follow_red_dot;
            ImageView ivFollowRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowRedDot == null) {
                break missingId;
            }
            id = R.id.cl_system;
            ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
            if (clSystem == null) {
                break missingId;
            }
            id = R.id.tv_system_desc;
            TextView tvSystemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemDesc == null) {
                break missingId;
            }
            id = R.id.tv_system_time;
            TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemTime == null) {
                break missingId;
            }
            id = R.id.iv_system_red_dot;
            ImageView ivSystemRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivSystemRedDot == null) {
                break missingId;
            }
            // The cast to LinearLayout happens only after all lookups pass, so a wrong root type
            // shows up as ClassCastException, not as a missing id.
            return new CommonNoticeLayoutBinding((LinearLayout) rootView, clInteraction,
                    tvInteractionDesc, tvInteractionTime, ivInteractionRedDot, clFollow,
                    tvFollowDesc, tvFollowTime, ivFollowRedDot, clSystem, tvSystemDesc,
                    tvSystemTime, ivSystemRedDot);
        }
        // getResourceName maps the int id back to its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
