/*
 * Binds dialog_layout, a LinearLayout root with six required TextViews: a title, a message,
 * tvSelectText and three action views named cancelView, confirmView and okView. inflate() creates
 * the tree without a parent. bind() finds the six views by id in constructor order and returns a
 * binding or throws, naming the first id it could not find.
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
 * Binding for the dialog_layout layout.
 */
public final class DialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView tvSelectText;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView okView;

    /**
     * Parameters follow the lookup order in bind(); the constructor performs no checks and just
     * stores each view.
     */
    public DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView messageView, @NonNull TextView tvSelectText,
            @NonNull TextView cancelView, @NonNull TextView confirmView, @NonNull TextView okView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.tvSelectText = tvSelectText;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.okView = okView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are ignored and the view stays detached.
        View rootView = inflater.inflate(R.layout.dialog_layout, null, false);
        return bind(rootView);
    }

    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break reports exactly the view that returned
        // null. With titleView and messageView present but tv_select_text absent, the exception
        // names tv_select_text and the last three lookups are skipped.
        missingId: {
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
            id = R.id.tv_select_text;
            TextView tvSelectText = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectText == null) {
                break missingId;
            }
            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }
            id = R.id.confirmView;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }
            id = R.id.okView;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogLayoutBinding((LinearLayout) rootView, titleView, messageView,
                    tvSelectText, cancelView, confirmView, okView);
        }
        // getResourceName converts the id to package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
