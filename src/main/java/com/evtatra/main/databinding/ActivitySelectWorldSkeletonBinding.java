/*
 * Holds two LinearLayout references, a root and a content layout, passed in through the
 * constructor. There is no factory method.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectWorldSkeletonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    public ActivitySelectWorldSkeletonBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, which is the view to attach when this binding is used on its own.
        return rootLayout;
    }
}
