/*
 * Wraps one ConstraintLayout as both root and skeleton layout. ActivityHotSpaceLayoutBinding.bind
 * uses it for its skeleton child.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySpaceSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout skeletonLayout;

    public ActivitySpaceSkeletonBinding(@NonNull ConstraintLayout rootLayout,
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
    public static ActivitySpaceSkeletonBinding bind(@NonNull View rootView) {
        // There is no child lookup; the cast is the only check and throws if the view is not a
        // ConstraintLayout.
        return new ActivitySpaceSkeletonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView);
    }
}
