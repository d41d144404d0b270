/*
 * Wraps a skeleton layout whose root ConstraintLayout serves as both rootView and skeletonLayout.
 * bind performs no child lookups, so it only requires the given view to be a ConstraintLayout.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCommonSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityCommonSkeletonBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout skeletonLayout) {
        this.rootView = rootView;
        this.skeletonLayout = skeletonLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * No ids are checked, so this never throws NullPointerException. A root of another type fails
     * the cast with ClassCastException, and both fields end up holding the same view.
     */
    @NonNull
    public static ActivityCommonSkeletonBinding bind(@NonNull View rootView) {

        return new ActivityCommonSkeletonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }
}
