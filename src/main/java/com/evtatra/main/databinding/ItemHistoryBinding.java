/*
 * Binds a history item whose LinearLayout root holds a single text view, fragmentView; inflate
 * creates the item and bind checks that this one child exists before building the binding.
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
 * Binding for item_history.xml.
 */
public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView fragmentView;

    public ItemHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fragmentView) {
        this.rootView = rootView;
        this.fragmentView = fragmentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated against parent without attaching, so layout parameters come from
        // parent; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the error path is reached only when fragment_view is absent, and the
        // message then names it.
        missingId:
        {
            id = R.id.fragment_view;
            TextView fragmentView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new ItemHistoryBinding((LinearLayout) rootView, fragmentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
