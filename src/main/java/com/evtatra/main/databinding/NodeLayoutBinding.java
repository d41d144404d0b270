/*
 * Binds R.layout.node_layout, whose ConstraintLayout root holds an empty-state layout, an included
 * skeleton layout and a header-and-footer RecyclerView. inflate creates the view, attaches it only
 * on request, and passes it to bind. bind finds each child by ID and wraps the included skeleton
 * view in its own HotNodeSkeletonBinding, so that nested binding runs its own checks in the middle
 * of this one. A missing ID stops the process with an exception naming it.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class NodeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    /**
     * This is a nested binding rather than a view: it is built from the view with ID
     * skeleton_binding, and its root is that view.
     */
    @NonNull
    public final HotNodeSkeletonBinding skeletonBinding;

    @NonNull
    public final HeaderAndFooterRecyclerView listView;

    public NodeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TOYEmptyLayout emptyLayout, @NonNull HotNodeSkeletonBinding skeletonBinding, @NonNull HeaderAndFooterRecyclerView listView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.skeletonBinding = skeletonBinding;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only contributes layout params unless the
        // next step adds it.
        View root = inflater.inflate(R.layout.node_layout, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NodeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.skeleton_binding;
            // The included layout is found as a plain View and then handed to
            // HotNodeSkeletonBinding.bind. Any failure inside that call happens before list_view
            // is checked, so a broken skeleton is reported even if list_view is also missing.
            View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBinding == null) {
                break missingId;
            }
            HotNodeSkeletonBinding binding_skeletonBinding = HotNodeSkeletonBinding.bind(skeletonBinding);

            id = R.id.list_view;
            HeaderAndFooterRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children and the nested binding
            // have been resolved.
            return new NodeLayoutBinding((ConstraintLayout) rootView, emptyLayout,
                    binding_skeletonBinding, listView);
        }
        // Names the first of emptyLayout, skeleton_binding or list_view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
