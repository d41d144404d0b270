/*
 * Binds a trace list row: a LinearLayout root holding an icon ImageView and a node-name TextView.
 * bind checks icon_view first, then node_name_view, and either builds the binding or throws naming
 * the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_trace_fragments.xml.
 */
public final class ItemTraceFragmentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * Shares the id name node_name_view with ItemNoticeBinding; each binding searches only under
     * its own root, so one never picks up the other's view.
     */
    @NonNull
    public final TextView nodeNameView;

    public ItemTraceFragmentsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView nodeNameView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nodeNameView = nodeNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTraceFragmentsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.node_name_view;
            TextView nodeNameView = ViewBindings.findChildViewById(rootView, id);
            if (nodeNameView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast fails otherwise even though both children
            // were found.
            return new ItemTraceFragmentsBinding((LinearLayout) rootView, iconView, nodeNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
