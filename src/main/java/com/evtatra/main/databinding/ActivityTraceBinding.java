/*
 * Binds a layout rooted in a ConstraintLayout around one FrameLayout container found by ID.
 * inflate creates a detached tree and delegates to bind, which throws if the container is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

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

    @NonNull
    public static ActivityTraceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached, so the caller must add getRoot() to a window
        // or container.
        View root = inflater.inflate(R.layout.activity_trace, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityTraceBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any failure here is reported as the container ID.
        missingId: {
            id = R.id.container;
            // The container must be a FrameLayout; a view of another class with this ID fails the
            // assignment with ClassCastException.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root cast is the last check and throws if the root is not a ConstraintLayout.
            return new ActivityTraceBinding((ConstraintLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
