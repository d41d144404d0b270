/*
 * Binds an item_connection_result_layout tree: a LinearLayout root, four views found directly by
 * id, and an included sub-layout wrapped in its own SubLinkLayoutBinding. bind resolves the ids in
 * order, then passes the included view to SubLinkLayoutBinding.bind before building this binding.
 * So the nested binding already exists when the constructor runs, and both bindings share views
 * from the same tree.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_connection_result_layout.xml.
 */
public final class ItemConnectionResultLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout connectionLayer;

    @NonNull
    public final TextView connectionView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView nameView2;

    /**
     * A nested binding rather than a view, built in bind from the view found under
     * sub_link_layout.
     */
    @NonNull
    public final SubLinkLayoutBinding subLinkLayout;

    public ItemConnectionResultLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout connectionLayer,
            @NonNull TextView connectionView,
            @NonNull TextView nameView,
            @NonNull TextView nameView2,
            @NonNull SubLinkLayoutBinding subLinkLayout) {
        this.rootView = rootView;
        this.connectionLayer = connectionLayer;
        this.connectionView = connectionView;
        this.nameView = nameView;
        this.nameView2 = nameView2;
        this.subLinkLayout = subLinkLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConnectionResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.connection_layer;
            LinearLayout connectionLayer = ViewBindings.findChildViewById(rootView, id);
            if (connectionLayer == null) {
                break missingId;
            }

            id = R.id.connection_view;
            TextView connectionView = ViewBindings.findChildViewById(rootView, id);
            if (connectionView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.name_view2;
            TextView nameView2 = ViewBindings.findChildViewById(rootView, id);
            if (nameView2 == null) {
                break missingId;
            }

            // The included layout is first found as a plain View, so this null check only confirms
            // that the include is present; its contents are left to SubLinkLayoutBinding.bind.
            id = R.id.sub_link_layout;
            View subLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (subLinkLayout == null) {
                break missingId;
            }
            // An exception thrown by this nested bind passes straight out of this method and is
            // not turned into the missing-id message below.
            SubLinkLayoutBinding binding_subLinkLayout = SubLinkLayoutBinding.bind(subLinkLayout);

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ItemConnectionResultLayoutBinding((LinearLayout) rootView, connectionLayer, connectionView, nameView, nameView2, binding_subLinkLayout);
        }
        // Only the five ids checked above can reach this line; for example, a missing name_view2
        // gives a message ending in id/name_view2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
