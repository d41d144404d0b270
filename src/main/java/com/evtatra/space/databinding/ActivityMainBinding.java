/*
 * Holds the root of the activity_main layout as a ConstraintLayout; inflate builds the view tree
 * and bind wraps one already built.
 */
package com.evtatra.space.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wyj.lw.R;

/**
 * Binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's layout attributes are not turned into layout params.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the root is not a ConstraintLayout.
        return new ActivityMainBinding((ConstraintLayout) rootView);
    }
}
