/*
 * Binds the space section of a share poster under a ConstraintLayout root: a CircleImageView
 * avatar, name and description text, and node, fans and like count labels. bind takes an already
 * inflated root and treats the root itself as spaceLayout. It then looks up the six children in
 * order and throws on the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.mine.widget.CircleImageView;

/**
 * The space part of the share poster. spaceLayout is the layout's root, the same view as rootView.
 */
public final class PosterShareSpaceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView. It is set from the root by a cast in bind, never by a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout spaceLayout;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView tvNodeCount;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvLikeCount;

    public PosterShareSpaceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout spaceLayout, @NonNull CircleImageView avatar, @NonNull TextView nameView, @NonNull TextView descView, @NonNull TextView tvNodeCount, @NonNull TextView tvFansCount, @NonNull TextView tvLikeCount) {
        this.rootView = rootView;
        this.spaceLayout = spaceLayout;
        this.avatar = avatar;
        this.nameView = nameView;
        this.descView = descView;
        this.tvNodeCount = tvNodeCount;
        this.tvFansCount = tvFansCount;
        this.tvLikeCount = tvLikeCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot is declared to return View rather than ConstraintLayout. Callers that need the
        // ConstraintLayout type read rootView or spaceLayout instead.
        return rootView;
    }

    @NonNull
    public static PosterShareSpaceLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast first because findChildViewById skips the view it is called on and
            // could never return the root. A root that is not a ConstraintLayout fails here with
            // ClassCastException before any child is searched.
            ConstraintLayout spaceLayout = (ConstraintLayout) rootView;

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.desc_view;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.tv_node_count;
            TextView tvNodeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeCount == null) {
                break missingId;
            }

            id = R.id.tv_fans_count;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            // rootView and spaceLayout receive the same instance. This cast repeats the one at the
            // top of the block and cannot fail once that one has passed.
            return new PosterShareSpaceLayoutBinding((ConstraintLayout) rootView, spaceLayout,
                    avatar, nameView, descView, tvNodeCount, tvFansCount, tvLikeCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
