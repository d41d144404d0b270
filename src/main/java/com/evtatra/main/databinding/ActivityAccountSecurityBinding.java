/*
 * Binds the activity_account_security layout, exposing its LinearLayout root and one nested
 * LinearLayout found by ID. inflate creates the tree unattached and calls bind, which throws
 * NullPointerException naming the ID if the nested view is absent and otherwise builds the
 * binding.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_account_security layout.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout cancelLayout;

    public ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cancelLayout) {
        this.rootView = rootView;
        this.cancelLayout = cancelLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_account_security, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        // With a single lookup, a break can only leave id as R.id.cancel_layout, so that is the
        // only name the error can carry.
        int id;
        missingId: {
            id = R.id.cancel_layout;
            LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }
            // The two LinearLayout arguments are distinct: the cast root first, the found child
            // second.
            return new ActivityAccountSecurityBinding((LinearLayout) rootView, cancelLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
