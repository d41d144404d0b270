/*
 * Builds typed access to R.layout.notice_dialog_center_layout: a ConstraintLayout root with an
 * EditText input, a title, a message text and a close image. inflate creates the view with no
 * parent and hands it straight to bind. bind checks the four children in a fixed order, builds the
 * binding when all are present, and otherwise throws with the name of the first missing ID.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import android.widget.ImageView;

public final class NoticeDialogCenterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ImageView closeView;

    /**
     * The arguments run input, title, message, root, close, so they do not line up with the field
     * order.
     */
    public NoticeDialogCenterLayoutBinding(@NonNull EditText inputView, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull ConstraintLayout rootView,
                                           @NonNull ImageView closeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.messageView = messageView;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root's layout_ attributes from the
        // XML, and the view is not attached anywhere. The caller must place the returned root, for
        // example as a dialog's content.
        View root = inflater.inflate(R.layout.notice_dialog_center_layout, null, false);
        return bind(root);
    }

    @NonNull
    public static NoticeDialogCenterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run input_view, titleView, messageView, closeView. For example, if
        // input_view and closeView are both absent, only input_view is reported, because the block
        // is left at the first failure.
        missingId: {
            id = R.id.input_view;
            EditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // The root is cast after all four lookups, so a root that is not a ConstraintLayout
            // surfaces as ClassCastException here.
            return new NoticeDialogCenterLayoutBinding(inputView, titleView, messageView,
                    (ConstraintLayout) rootView, closeView);
        }
        // Reached only by a break, so id is the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
