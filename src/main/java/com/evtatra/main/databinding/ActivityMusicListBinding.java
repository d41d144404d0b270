/*
 * Binds the activity_music_list layout by keeping only its root ConstraintLayout, with no typed
 * child views.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the activity_music_list layout.
 */
public final class ActivityMusicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityMusicListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicListBinding bind(@NonNull View rootView) {
        // Casts the given view directly. A root that is not a ConstraintLayout throws a
        // ClassCastException, and nothing else is checked.
        return new ActivityMusicListBinding((ConstraintLayout) rootView);
    }
}
