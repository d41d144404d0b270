/*
 * Holds the three sort-option TextViews of the search sort layout together with its LinearLayout
 * root. inflate builds the view tree and hands it to bind. bind looks up each child by id in a
 * fixed order. It either returns a binding with every field set or throws, naming the first id it
 * could not find. Once built, the fields never change.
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
 * Binding for search_sort_layout.xml.
 */
public final class SearchSortLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSortDefault;

    @NonNull
    public final TextView tvSortHot;

    @NonNull
    public final TextView tvSortNew;

    public SearchSortLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSortDefault,
            @NonNull TextView tvSortHot,
            @NonNull TextView tvSortNew) {
        this.rootView = rootView;
        this.tvSortDefault = tvSortDefault;
        this.tvSortHot = tvSortHot;
        this.tvSortNew = tvSortNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater apply the root's
        // layout_* attributes from parent without adding the view yet; the add happens below only
        // on request, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.search_sort_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchSortLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the throw below reports that id; success returns from inside the block.
        missingId:
        {
            id = R.id.tv_sort_default;
            TextView tvSortDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvSortDefault == null) {
                break missingId;
            }

            id = R.id.tv_sort_hot;
            TextView tvSortHot = ViewBindings.findChildViewById(rootView, id);
            if (tvSortHot == null) {
                break missingId;
            }

            id = R.id.tv_sort_new;
            TextView tvSortNew = ViewBindings.findChildViewById(rootView, id);
            if (tvSortNew == null) {
                break missingId;
            }

            return new SearchSortLayoutBinding((LinearLayout) rootView, tvSortDefault, tvSortHot, tvSortNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
