/*
 * Exposes one ConstraintLayout as both rootLayout and skeletonLayout.
 * ActivityHotStoryLayoutBinding.bind wraps its skeleton child with it.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityStorySkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivityStorySkeletonBinding(@NonNull ConstraintLayout rootLayout,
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
    public static ActivityStorySkeletonBinding bind(@NonNull View rootView) {
        // The same view goes into both fields, so the cast is the only thing that can fail here.
        return new ActivityStorySkeletonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }
}
