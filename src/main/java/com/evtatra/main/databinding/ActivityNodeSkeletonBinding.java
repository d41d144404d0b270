/*
 * Holds one ConstraintLayout in two fields, rootLayout and skeletonLayout, which always refer to
 * the same view when built through bind.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityNodeSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityNodeSkeletonBinding(@NonNull ConstraintLayout rootLayout,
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
    public static ActivityNodeSkeletonBinding bind(@NonNull View rootView) {
        // There is no child lookup, so the cast is the only check, and it throws
        // ClassCastException for a root that is not a ConstraintLayout.
        return new ActivityNodeSkeletonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }
}
