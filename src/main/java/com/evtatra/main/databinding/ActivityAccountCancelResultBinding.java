/*
 * Wraps the activity_account_cancel_result layout with typed references to its LinearLayout root,
 * an ImageView and a TextView. inflate creates the tree unattached and delegates to bind, which
 * finds both children by ID and throws if either is absent, so a binding returned by bind has
 * both.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_account_cancel_result layout.
 */
public final class ActivityAccountCancelResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView confirmView;

    public ActivityAccountCancelResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backBtn, @NonNull TextView confirmView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.confirmView = confirmView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCancelResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false leave the tree detached for the caller to attach.
        View rootView = inflater.inflate(R.layout.activity_account_cancel_result, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityAccountCancelResultBinding bind(@NonNull View rootView) {
        // After a break, id holds whichever of the two IDs failed, and that ID's resource name
        // goes into the exception.
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.confirmView;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }
            // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityAccountCancelResultBinding((LinearLayout) rootView, backBtn,
                    confirmView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
