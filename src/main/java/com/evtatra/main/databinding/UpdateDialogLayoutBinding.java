/*
 * Binds the update dialog layout: cancel, message, ok and version-name TextViews under a
 * ConstraintLayout root. bind looks them up by id in that order and builds the binding, or throws
 * naming the first absent id. There is no inflate method, so a caller passes an inflated root.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for update_dialog_layout.xml.
 */
public final class UpdateDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView okView;

    @NonNull
    public final TextView versionName;

    public UpdateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelView,
            @NonNull TextView messageView,
            @NonNull TextView okView,
            @NonNull TextView versionName) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.messageView = messageView;
        this.okView = okView;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup shares one exit: a null result breaks out with id still set to the child
        // just searched, so if okView is missing, the first two lookups succeed and the message
        // names okView.
        missingId:
        {
            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.okView;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // Unlike the LinearLayout roots elsewhere in this package, this root is cast to
            // ConstraintLayout, so a layout whose root is any other class throws
            // ClassCastException here.
            return new UpdateDialogLayoutBinding((ConstraintLayout) rootView, cancelView, messageView, okView, versionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
