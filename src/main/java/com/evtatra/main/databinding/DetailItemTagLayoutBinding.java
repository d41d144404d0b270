/*
 * Maps layout detail_item_tag_layout onto typed fields. inflate creates the tree, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up a TextView and a ToyFlowLayout2 by
 * id and throws NullPointerException naming the first one it does not find.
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
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;

/**
 * Binding for detail_item_tag_layout.xml.
 */
public final class DetailItemTagLayoutBinding implements ViewBinding {
    /**
     * Set from the view handed to bind and cast to LinearLayout, so a different outer element
     * makes bind fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final ToyFlowLayout2 flowLayout;

    public DetailItemTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tagView,
            @NonNull ToyFlowLayout2 flowLayout) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.flowLayout = flowLayout;
    }

    @NonNull
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root rather than parent.
        // Attaching is done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_item_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemTagLayoutBinding bind(@NonNull View rootView) {
        int id;
        // tag_view is checked before flow_layout, so when both are absent the message names
        // tag_view only.
        missingId:
        {
            id = R.id.tag_view;
            TextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            ToyFlowLayout2 flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            return new DetailItemTagLayoutBinding((LinearLayout) rootView, tagView, flowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
