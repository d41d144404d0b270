/*
 * Binds an input row under a LinearLayout root: an EditText, an error TextView, a CheckBox named
 * eyesView, and a View named line. bind finds each child by id in that order and returns the
 * binding, or throws naming the first id that is absent. There is no inflate method, so a caller
 * passes an inflated root.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for toy_edittext.xml.
 */
public final class ToyEdittextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView errorMsg;

    @NonNull
    public final CheckBox eyesView;

    /**
     * Plain View type, so the lookup accepts whatever widget carries id line.
     */
    @NonNull
    public final View line;

    public ToyEdittextBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editText,
            @NonNull TextView errorMsg,
            @NonNull CheckBox eyesView,
            @NonNull View line) {
        this.rootView = rootView;
        this.editText = editText;
        this.errorMsg = errorMsg;
        this.eyesView = eyesView;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToyEdittextBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here to the throw with id still set to that child; for
        // example, if eyes_view is absent, edit_text and error_msg succeed and the message names
        // eyes_view.
        missingId:
        {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.eyes_view;
            CheckBox eyesView = ViewBindings.findChildViewById(rootView, id);
            if (eyesView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ToyEdittextBinding((LinearLayout) rootView, editText, errorMsg, eyesView, line);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
