/*
 * Holds the views of the activity_friend_search layout: a search EditText, a clear ImageView, a
 * result RecyclerView and an empty-state layout under a LinearLayout root. inflate builds the tree
 * from the resource and hands it to bind, which resolves the four children in a fixed order and
 * either returns a fully populated binding or throws.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the activity_friend_search layout.
 */
public final class ActivityFriendSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final ImageView clearView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    public ActivityFriendSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchView,
            @NonNull ImageView clearView, @NonNull RecyclerView mRecyclerView,
            @NonNull TOYEmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.clearView = clearView;
        this.mRecyclerView = mRecyclerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes are not turned into LayoutParams
        // and the view comes back unattached; the caller adds it to the screen.
        View rootView = inflater.inflate(R.layout.activity_friend_search, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityFriendSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order search_view, clear_view, mRecyclerView, emptyLayout, and id is
        // reassigned before each one, so when several views are missing the error names the first
        // of them in this order.
        missingId: {
            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.clear_view;
            ImageView clearView = ViewBindings.findChildViewById(rootView, id);
            if (clearView == null) {
                break missingId;
            }
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // raises ClassCastException here instead of the missing-view error.
            return new ActivityFriendSearchBinding((LinearLayout) rootView, searchView, clearView,
                    mRecyclerView, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
