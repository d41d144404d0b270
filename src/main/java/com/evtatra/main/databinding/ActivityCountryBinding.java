package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.ui.login.widget.ContactRecyclerView;

/**
 * Holds the country picker views: a close icon and the ContactRecyclerView list.
 */
public final class ActivityCountryBinding implements ViewBinding{

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ContactRecyclerView countryList;

    /**
     * The fields are final and set only here, so each binding instance always refers to the same
     * three views.
     */
    public ActivityCountryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView closeIcon, @NonNull ContactRecyclerView countryList) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.countryList = countryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
