/*
 * Gives typed access to the views of the activity_follow_message layout. They are an empty-state
 * layout, an icon, a RecyclerView, a nested skeleton binding and a SmartRefreshLayout. inflate
 * builds the tree without a parent and passes its root to bind. bind resolves the views in that
 * order and turns the skeleton_binding view into an ActivityMessageSkeletonBinding through that
 * class's bind. It then returns a binding holding everything with the root, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.widget.TOYEmptyLayout;

public final class ActivityFollowMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the nested binding built from the skeleton_binding view, not the raw view, so callers
     * reach the skeleton's parts through it.
     */
    @NonNull
    public final ActivityMessageSkeletonBinding skeletonBinding;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityFollowMessageBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TOYEmptyLayout emptyLayout, @NonNull ImageView iconView,
                                         @NonNull RecyclerView recyclerView, @NonNull ActivityMessageSkeletonBinding skeletonBinding,
                                         @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.skeletonBinding = skeletonBinding;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached because the parent is null, so the caller must add
        // getRoot() itself.
        View root = inflater.inflate(R.layout.activity_follow_message, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityFollowMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup and stays at the failing one after a break. For
            // example, a layout missing recyclerView reports ":id/recyclerView" and never reaches
            // the skeleton or refresh lookups.
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.skeleton_binding;
            // Found as a plain View because it is only handed on to the nested bind below.
            View skeletonBinding = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBinding == null) {
                break missingId;
            }
            // The nested bind runs before refresh_layout is looked up. An exception from it is not
            // caught here, so it leaves this method first, even when refresh_layout is also
            // missing.
            ActivityMessageSkeletonBinding binding_skeletonBinding = ActivityMessageSkeletonBinding.bind(skeletonBinding);

            id = R.id.refresh_layout;
            // SmartRefreshLayout comes from the com.scwang smart refresh library. The generic
            // lookup casts to it here, so a view of another class with this id throws
            // ClassCastException.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // All parts are present here, and the root must be a ConstraintLayout or the cast
            // throws ClassCastException.
            return new ActivityFollowMessageBinding((ConstraintLayout) rootView, emptyLayout,
                    iconView, recyclerView, binding_skeletonBinding, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
