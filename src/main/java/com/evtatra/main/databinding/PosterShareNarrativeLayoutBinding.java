package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.image.RoundImageView;

/**
 * Holds three card and image pairs, first to third. contentLayout and infoLayout are inner
 * ConstraintLayouts distinct from rootView.
 */
public final class PosterShareNarrativeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RoundImageView firstImage;

    @NonNull
    public final RoundImageView secondImage;

    @NonNull
    public final RoundImageView thirdImage;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView labelView;

    /**
     * Twelve arguments in field order. Cards and images each come in same-type runs of three, so
     * reordering within a run compiles silently.
     */
    public PosterShareNarrativeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard, @NonNull TextView titleView, @NonNull RoundImageView firstImage, @NonNull RoundImageView secondImage, @NonNull RoundImageView thirdImage, @NonNull TextView textView, @NonNull ConstraintLayout infoLayout, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.titleView = titleView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.textView = textView;
        this.infoLayout = infoLayout;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
