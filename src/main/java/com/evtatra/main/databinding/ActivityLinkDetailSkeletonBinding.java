/*
 * Wraps a view that is taken on trust as a ConstraintLayout, exposing it as both the root and the
 * skeleton layout. Nothing inside it is looked up.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLinkDetailSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityLinkDetailSkeletonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout skeletonLayout) {
        this.rootLayout = rootLayout;
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLinkDetailSkeletonBinding bind(@NonNull View rootView) {
        // The one root view fills both fields, so rootLayout and skeletonLayout are the same
        // object. There is no child check, and a root that is not a ConstraintLayout fails on the
        // cast.
        return new ActivityLinkDetailSkeletonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }
}
