/*
 * Wraps the root of clone_succeed_pop as a FrameLayout with no child lookups, so bind() only casts
 * the given view and can never report a missing id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the clone_succeed_pop layout.
 */
public final class CloneSucceedPopBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public CloneSucceedPopBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CloneSucceedPopBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException.
        return new CloneSucceedPopBinding((FrameLayout) rootView);
    }
}
