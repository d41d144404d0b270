/*
 * Turns a layout rooted in a ConstraintLayout into typed fields for its empty-state view,
 * RecyclerView, nested skeleton and SmartRefreshLayout. inflate builds a detached tree and hands
 * it to bind. bind looks up each child by ID in a fixed order, then either builds the binding or
 * throws, naming the first ID it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class ActivityHotSpaceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ActivitySpaceSkeletonBinding skeleton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityHotSpaceLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TOYEmptyLayout emptyLayout,
            @NonNull RecyclerView recyclerView, @NonNull ActivitySpaceSkeletonBinding skeleton,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.skeleton = skeleton;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHotSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns the root unattached, so the caller must
        // add getRoot() to a window or container itself.
        View root = inflater.inflate(R.layout.activity_hot_space_layout, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityHotSpaceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID looked up last, and any break jumps past the return straight to
        // the exception below, so the message names the first missing view rather than all of
        // them.
        missingId: {
            id = R.id.emptyLayout;
            // findChildViewById searches the children of rootView, not rootView itself, and its
            // result is cast to the variable's type, so a view with the right ID but the wrong
            // class throws ClassCastException instead of the missing-view error.
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.skeleton;
            View skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }
            // The skeleton child goes to ActivitySpaceSkeletonBinding.bind, which casts it to
            // ConstraintLayout, so that child must be a ConstraintLayout or this line throws
            // ClassCastException.
            ActivitySpaceSkeletonBinding binding_skeleton = ActivitySpaceSkeletonBinding.bind(skeleton);

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // All four children are known to be non-null here; only the root cast can still fail.
            return new ActivityHotSpaceLayoutBinding((ConstraintLayout) rootView, emptyLayout,
                    recyclerView, binding_skeleton, refreshLayout);
        }
        // getResourceName gives the package:type/entry form, so a missing refresh_layout yields a
        // message ending in id/refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
