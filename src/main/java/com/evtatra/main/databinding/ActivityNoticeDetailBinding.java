/*
 * Gives typed access to the views of the activity_notice_detail layout. inflate builds the tree
 * with no parent, then bind finds the title, time and content text views below the root and stores
 * them with the root in final fields. Lookups run in a fixed order and stop at the first missing
 * id, which bind reports by its resource name in a NullPointerException.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_notice_detail layout.
 */
public final class ActivityNoticeDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView contentView;

    public ActivityNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView timeView, @NonNull TextView contentView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached, so the caller
        // must attach getRoot() itself, for example as an activity's content view.
        View rootView = inflater.inflate(R.layout.activity_notice_detail, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // This lookup runs only after titleView was found; if time_view is missing,
            // content_view is not searched at all.
            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }
            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            // The root is never searched, only cast, so it must be a LinearLayout or this line
            // throws ClassCastException.
            return new ActivityNoticeDetailBinding((LinearLayout) rootView, titleView, timeView,
                    contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
