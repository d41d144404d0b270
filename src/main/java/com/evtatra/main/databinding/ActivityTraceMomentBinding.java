/*
 * Binds the activity_trace_moment layout, whose only required child is a PullZoomRecyclerView
 * under R.id.mRecyclerView. inflate() creates the tree without a parent and passes it to bind(),
 * which returns a binding or throws NullPointerException naming the absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.PullZoomRecyclerView;

/**
 * Binding for the activity_trace_moment layout.
 */
public final class ActivityTraceMomentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PullZoomRecyclerView mRecyclerView;

    public ActivityTraceMomentBinding(@NonNull LinearLayout rootView,
            @NonNull PullZoomRecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTraceMomentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the view is not
        // attached anywhere.
        View rootView = inflater.inflate(R.layout.activity_trace_moment, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityTraceMomentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mRecyclerView;
            PullZoomRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout here, so any other root type throws
            // ClassCastException rather than the missing-view exception.
            return new ActivityTraceMomentBinding((LinearLayout) rootView, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
