/*
 * Binds the activity_ac_feedback layout: a LinearLayout root holding five TextViews, a
 * RecyclerView and a nested LinearLayout, each kept in a final field. inflate builds the tree from
 * the layout resource and passes it to bind, and bind looks up each child by ID in a fixed order,
 * constructing the binding only when all seven are found.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_ac_feedback layout.
 */
public final class ActivityAcFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final TextView g;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final TextView b;

    public ActivityAcFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView h,
            @NonNull TextView e, @NonNull TextView f, @NonNull RecyclerView d, @NonNull TextView g,
            @NonNull LinearLayout c, @NonNull TextView b) {
        this.rootView = rootView;
        this.h = h;
        this.e = e;
        this.f = f;
        this.d = d;
        this.g = g;
        this.c = c;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is built without a parent, so the caller must place getRoot in a window or
        // container.
        View rootView = inflater.inflate(R.layout.activity_ac_feedback, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityAcFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this labeled block with id still set to the
        // failing ID, skipping the constructor; only the first missing view is reported even if
        // several are absent.
        missingId: {
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.d;
            // The assignment checks the found view against RecyclerView, so a view with this ID
            // but a different class throws ClassCastException rather than the missing-view error.
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.c;
            LinearLayout c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            return new ActivityAcFeedbackBinding((LinearLayout) rootView, h, e, f, d, g, c, b);
        }
        // getResourceName turns the int ID into its package:type/entry name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
