/*
 * Binds dialog_center_layout, which holds a message TextView and two action TextViews under a
 * LinearLayout root. inflate() creates the tree with no parent. bind() looks up messageView,
 * cancelView and okView in that order and returns a binding only when all three exist.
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
 * Binding for the dialog_center_layout layout.
 */
public final class DialogCenterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView okView;

    public DialogCenterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView,
            @NonNull TextView cancelView, @NonNull TextView okView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.cancelView = cancelView;
        this.okView = okView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not turned into layout params
        // and whoever shows the view must supply them.
        View rootView = inflater.inflate(R.layout.dialog_center_layout, null, false);
        return bind(rootView);
    }

    @NonNull
    public static DialogCenterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, it holds the id that was not
        // found. With okView absent, the message names okView even though the first two views were
        // found.
        missingId: {
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }
            id = R.id.okView;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }
            return new DialogCenterLayoutBinding((LinearLayout) rootView, messageView, cancelView,
                    okView);
        }
        // The name from getResourceName gives the message in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
