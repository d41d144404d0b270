/*
 * Binds the three image views of the activity_edit_avatar_viewer layout to final typed fields.
 * inflate builds the tree and passes it to bind. bind looks each ID up in turn, stops at the first
 * one it cannot find, and throws with that ID's resource name. Otherwise it casts the root to
 * LinearLayout and builds the binding. Callers reach the tree through getRoot.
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

/**
 * Binding for the activity_edit_avatar_viewer layout.
 */
public final class ActivityEditAvatarViewerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * The same ImageView object as ivAvatar, because the constructor fills both fields from one
     * argument, so a change made through either name affects the one view.
     */
    @NonNull
    public final ImageView avatarView;

    public ActivityEditAvatarViewerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivAvatar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivAvatar = ivAvatar;
        this.avatarView = ivAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditAvatarViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes get no parent
        // LayoutParams, so the caller must attach getRoot() to a window or parent itself.
        View rootView = inflater.inflate(R.layout.activity_edit_avatar_viewer, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityEditAvatarViewerBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            return new ActivityEditAvatarViewerBinding((LinearLayout) rootView, ivBack, ivMore,
                    ivAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
