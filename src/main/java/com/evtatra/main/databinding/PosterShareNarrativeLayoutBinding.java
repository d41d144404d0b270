/*
 * Binds a ConstraintLayout root that holds a content layout, three CardViews, three
 * RoundImageViews, a title, a text, an info layout and a label. It offers bind only, and
 * PosterShareLayoutBinding calls it on the view with ID narrative_binding. bind tries eleven IDs
 * in a fixed order and builds the binding when all are present. Otherwise it throws, naming the
 * first ID that is missing.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.image.RoundImageView;

public final class PosterShareNarrativeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout separate from rootView; both are kept.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The three cards and three images are all required; a layout with fewer of them fails in
     * bind.
     */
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
     * The parameters follow the field order, from rootView to labelView.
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

    @NonNull
    public static PosterShareNarrativeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The order is contentLayout, the three cards, titleView, the three images, textView,
        // info_layout, label_view. For example, if second_card and label_view are both missing,
        // the message names second_card.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Lookups start from rootView, so cards nested inside contentLayout can still be found
            // directly from the root.
            id = R.id.first_card;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.second_card;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.third_card;
            CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.first_image;
            RoundImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            RoundImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            RoundImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a root of the wrong type
            // shows up as ClassCastException here.
            return new PosterShareNarrativeLayoutBinding((ConstraintLayout) rootView, contentLayout,
                    firstCard, secondCard, thirdCard, titleView, firstImage, secondImage,
                    thirdImage, textView, infoLayout, labelView);
        }
        // Throws with the resource name of the first absent ID; when called from
        // PosterShareLayoutBinding, this exception propagates out of that bind unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
