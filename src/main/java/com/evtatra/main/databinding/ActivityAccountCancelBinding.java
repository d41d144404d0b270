package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the account cancel screen. It keeps the root layout and the cancel text view.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    public ActivityAccountCancelBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that was passed to the constructor.
        return rootView;
    }
}
