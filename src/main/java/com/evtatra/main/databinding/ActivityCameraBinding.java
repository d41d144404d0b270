/*
 * Wraps the activity_camera layout, whose FrameLayout root is the only view referenced; inflate
 * builds the tree unattached and bind just casts it.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * Binding for the activity_camera layout.
 */
public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityCameraBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_camera, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // With no child IDs to check, bind cannot throw the missing-view NullPointerException; its
        // only failure is ClassCastException when the view passed in is not a FrameLayout.
        return new ActivityCameraBinding((FrameLayout) rootView);
    }
}
