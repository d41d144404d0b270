/*
 * Wraps a pop-up row, a LinearLayout holding a confirm text, a divider line and a text view, in
 * typed fields. Callers either inflate it fresh with inflate, which then delegates to bind, or
 * bind an existing view; both paths end in the same lookups and the same missing-id exception.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_pop.xml.
 */
public final class ItemPopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView textView;

    public ItemPopBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confirmView,
            @NonNull View line,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.line = line;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when asked; with attachToParent true, a null parent makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static ItemPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws only once the view is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static ItemPopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.confirmView;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ItemPopBinding((LinearLayout) rootView, confirmView, line, textView);
        }
        // On failure id still holds the last id tried, for example R.id.line when confirmView was
        // found but line was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
