package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.mine.widget.CircleImageView;
import com.evtatra.main.share.ShareConstraintLayout;
import com.evtatra.main.widget.image.RoundImageView;

/**
 * Poster binding. getRoot returns rootView, while shareLayout is a separate ShareConstraintLayout
 * field.
 */
public final class PosterShareLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final RoundImageView coverView;

    @NonNull
    public final ImageView qrcodeView;

    @NonNull
    public final TextView titleView;

    /**
     * Nested binding; the narrative views are reached through it.
     */
    @NonNull
    public final PosterShareNarrativeLayoutBinding narrativeBinding;

    /**
     * Layer is a ConstraintLayout helper. It transforms and shows or hides its referenced views
     * together, but does not contain them.
     */
    @NonNull
    public final Layer layer;

    @NonNull
    public final PosterShareSpaceLayoutBinding spaceBinding;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ShareConstraintLayout shareLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView footerView;

    /**
     * Sixteen arguments in field order. With six TextViews and three ImageViews among them, a
     * misplaced argument still compiles.
     */
    public PosterShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundView, @NonNull CircleImageView avatarView, @NonNull TextView nameView, @NonNull TextView descView, @NonNull RoundImageView coverView, @NonNull ImageView qrcodeView, @NonNull TextView titleView, @NonNull PosterShareNarrativeLayoutBinding narrativeBinding, @NonNull Layer layer, @NonNull PosterShareSpaceLayoutBinding spaceBinding, @NonNull ImageView logoView, @NonNull TextView timeView, @NonNull ShareConstraintLayout shareLayout, @NonNull TextView contentView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.descView = descView;
        this.coverView = coverView;
        this.qrcodeView = qrcodeView;
        this.titleView = titleView;
        this.narrativeBinding = narrativeBinding;
        this.layer = layer;
        this.spaceBinding = spaceBinding;
        this.logoView = logoView;
        this.timeView = timeView;
        this.shareLayout = shareLayout;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
