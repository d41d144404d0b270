/*
 * Wraps friends_layout, whose root is a FrameLayout, and exposes two views found below it: a
 * TOYEmptyLayout and a HeaderAndFooterRecyclerView. inflate creates the tree without a parent, and
 * bind resolves the two children by id, failing at once if either is missing.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

/**
 * Binding for friends_layout.xml.
 */
public final class FriendsLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final HeaderAndFooterRecyclerView mRecyclerView;

    public FriendsLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TOYEmptyLayout emptyLayout,
            @NonNull HeaderAndFooterRecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add getRoot()
        // to a container.
        return bind(inflater.inflate(R.layout.friends_layout, null, false));
    }

    @NonNull
    public static FriendsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // emptyLayout is looked up first; if both views are missing, the error names
            // emptyLayout, since the break happens before mRecyclerView is searched.
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            HeaderAndFooterRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if bind is given a view of
            // another class.
            return new FriendsLayoutBinding((FrameLayout) rootView, emptyLayout, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
