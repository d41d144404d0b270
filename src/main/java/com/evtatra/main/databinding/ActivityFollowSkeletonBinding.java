/*
 * Wraps a skeleton layout whose root ConstraintLayout is exposed both as rootView and as
 * skeletonLayout. bind does no child lookups and only needs the given view to be a
 * ConstraintLayout.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityFollowSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityFollowSkeletonBinding(@NonNull ConstraintLayout rootView,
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
     * With no ids checked, this never throws NullPointerException. A non-ConstraintLayout root
     * fails the cast with ClassCastException, and both fields hold the same view.
     */
    @NonNull
    public static ActivityFollowSkeletonBinding bind(@NonNull View rootView) {
        return new ActivityFollowSkeletonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }
}
