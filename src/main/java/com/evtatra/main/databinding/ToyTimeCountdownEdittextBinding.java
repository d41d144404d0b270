/*
 * Binds an input row under a LinearLayout root: an EditText paired with a countdown TextView, an
 * error TextView and a View named line. It uses the same edit_text, error_msg and line ids as
 * ToyEdittextBinding but has no checkbox. bind resolves the four children in order and builds the
 * binding, or throws naming the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for toy_time_countdown_edittext.xml.
 */
public final class ToyTimeCountdownEdittextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView errorMsg;

    /**
     * Typed as plain View, so any widget with id line passes the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView timerCountdownTv;

    public ToyTimeCountdownEdittextBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editText,
            @NonNull TextView errorMsg,
            @NonNull View line,
            @NonNull TextView timerCountdownTv) {
        this.rootView = rootView;
        this.editText = editText;
        this.errorMsg = errorMsg;
        this.line = line;
        this.timerCountdownTv = timerCountdownTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToyTimeCountdownEdittextBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup leaves this block with id set to that child; for example, a layout
        // missing timer_countdown_tv passes the three earlier lookups and the message names
        // timer_countdown_tv.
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

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.timer_countdown_tv;
            TextView timerCountdownTv = ViewBindings.findChildViewById(rootView, id);
            if (timerCountdownTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ToyTimeCountdownEdittextBinding((LinearLayout) rootView, editText, errorMsg, line, timerCountdownTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
