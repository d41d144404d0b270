/*
 * Holds a typed reference to the cancel_text view of the activity_account_cancel layout. inflate
 * builds the layout and hands its root to bind. bind looks the view up and wraps it together with
 * the root, or throws naming the id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class ActivityAccountCancelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    public ActivityAccountCancelBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // caller must put getRoot() on screen itself, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_account_cancel, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id always holds the id being looked up. When the labelled block is left by break,
            // the error path below reads it to name the missing view.
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityAccountCancelBinding((ConstraintLayout) rootView, cancelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives a name of the form package:id/cancel_text, so a layout without
        // that view fails with "Missing required view with ID: " followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
