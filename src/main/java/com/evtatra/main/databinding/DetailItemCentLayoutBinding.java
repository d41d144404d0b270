/*
 * Ties layout detail_item_cent_layout to typed fields. inflate builds the view tree, adds it to a
 * parent if asked, and hands the root to bind. bind finds three required descendants by id and
 * throws NullPointerException if any of them is absent. The result holds a LinearLayout root, a
 * SwipeItemLayout and two TextViews, and none of them changes after construction.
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
import com.evtatra.main.widget.SwipeItemLayout;

/**
 * Binding for detail_item_cent_layout.xml.
 */
public final class DetailItemCentLayoutBinding implements ViewBinding {
    /**
     * bind fills this by casting its argument, so the layout's outer element must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeItemLayout detailView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView deleteView;

    public DetailItemCentLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwipeItemLayout detailView,
            @NonNull TextView contentView, @NonNull TextView deleteView) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.contentView = contentView;
        this.deleteView = deleteView;
    }

    @NonNull
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailItemCentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, inflate returns the inflated root itself rather than
        // parent, and that root is what bind must receive.
        View root = inflater.inflate(R.layout.detail_item_cent_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailItemCentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. For
        // example, if detail_view is found but content_view is absent, the message names
        // content_view.
        missingId:
        {
            id = R.id.detail_view;
            SwipeItemLayout detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.delete_view;
            TextView deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }

            return new DetailItemCentLayoutBinding((LinearLayout) rootView, detailView, contentView, deleteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
