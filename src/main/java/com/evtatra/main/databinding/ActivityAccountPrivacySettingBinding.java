package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout plus title and description text views for the privacy setting screen.
 */
public final class ActivityAccountPrivacySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * titleText and descriptionText share a type, so swapping these arguments still compiles.
     */
    public ActivityAccountPrivacySettingBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
