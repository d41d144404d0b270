/*
 * Wraps the activity_multi_search_skeleton layout in a ViewBinding whose root itself serves as the
 * skeleton layout, with no child lookups.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the activity_multi_search_skeleton layout.
 */
public final class ActivityMultiSearchSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityMultiSearchSkeletonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout skeletonLayout) {
        this.rootView = rootView;
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiSearchSkeletonBinding bind(@NonNull View rootView) {
        // No id lookup happens: the root is cast to ConstraintLayout and used for both fields. As
        // a result, bind never throws the missing-view error and fails only with a
        // ClassCastException when the root is of another type.
        ConstraintLayout skeletonLayout = (ConstraintLayout) rootView;
        return new ActivityMultiSearchSkeletonBinding((ConstraintLayout) rootView, skeletonLayout);
    }
}
