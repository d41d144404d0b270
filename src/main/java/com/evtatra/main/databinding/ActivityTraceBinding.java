package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that pairs a ConstraintLayout root with a FrameLayout container. Both are fixed at
 * construction.
 */
public final class ActivityTraceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    public ActivityTraceBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
