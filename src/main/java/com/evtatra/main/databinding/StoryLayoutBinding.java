/*
 * Binds an already inflated ConstraintLayout root that holds an empty-state layout, a
 * header-and-footer RecyclerView and a SmartRefreshLayout. bind checks emptyLayout, list_view and
 * refresh_layout in that order and builds the binding when all three are found. Otherwise it
 * throws, naming the first missing ID.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class StoryLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final HeaderAndFooterRecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameters follow the field order: root, empty layout, list, refresh layout.
     */
    public StoryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TOYEmptyLayout emptyLayout, @NonNull HeaderAndFooterRecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the failing ID. For example, with emptyLayout present and list_view
        // missing, refresh_layout is never looked up and the message names list_view.
        missingId: {
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children have been found.
            return new StoryLayoutBinding((ConstraintLayout) rootView, emptyLayout, listView,
                    refreshLayout);
        }
        // Builds the message from the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
