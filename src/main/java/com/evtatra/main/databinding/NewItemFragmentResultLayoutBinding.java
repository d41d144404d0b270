/*
 * Binds a LinearLayout-rooted layout to an ImageView, a TextView and a StatisticsView child.
 * inflate() builds the view tree and hands the root to bind(). bind() looks the three children up
 * by ID in turn and either constructs the binding or throws, naming the first absent ID. Callers
 * reach the children through the public final fields.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.search.widget.StatisticsView;

/**
 * Binding for new_item_fragment_result_layout.xml.
 */
public final class NewItemFragmentResultLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView fragmentView;

    @NonNull
    public final StatisticsView staticView;

    public NewItemFragmentResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cover,
            @NonNull TextView fragmentView,
            @NonNull StatisticsView staticView) {
        this.rootView = rootView;
        this.cover = cover;
        this.fragmentView = fragmentView;
        this.staticView = staticView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemFragmentResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred: inflating with the parent but false gives the root parent-derived
        // layout params while returning the root itself for bind(). A true flag then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.new_item_fragment_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemFragmentResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup skips the constructor and lands on the throw, with id
        // left at the view that was not found.
        missingId:
        {
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.fragment_view;
            TextView fragmentView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentView == null) {
                break missingId;
            }

            id = R.id.static_view;
            // A view of a different class under static_view fails the implicit cast here with
            // ClassCastException rather than producing null.
            StatisticsView staticView = ViewBindings.findChildViewById(rootView, id);
            if (staticView == null) {
                break missingId;
            }

            return new NewItemFragmentResultLayoutBinding((LinearLayout) rootView, cover, fragmentView, staticView);
        }
        // Example: with cover present and fragment_view missing, id is R.id.fragment_view. The
        // message names that ID's full resource name, and static_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
