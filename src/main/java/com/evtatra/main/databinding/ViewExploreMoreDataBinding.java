/*
 * Binds the explore screen layout under a LinearLayout root. Its children are a top bar
 * LinearLayout, three condition TextViews, a search ImageView, a View named redDotView, two
 * RecyclerViews, a LinearLayout named spaceUpdateLayout, a message TextView and a
 * SmartRefreshLayout. inflate builds the tree, optionally adds it to a parent, and calls bind.
 * bind resolves the eleven children by id in declaration order and returns a binding whose fields
 * are all non-null. If a child is absent, it throws NullPointerException naming the first id it
 * could not find. The binding holds references only and keeps no other state.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for view_explore_more_data.xml.
 */
public final class ViewExploreMoreDataBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBarView;

    @NonNull
    public final TextView tvConditionSort;

    @NonNull
    public final TextView tvConditionCloned;

    @NonNull
    public final TextView tvConditionModel;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Typed as plain View, so whatever widget carries id red_dot_view passes the lookup.
     */
    @NonNull
    public final View redDotView;

    @NonNull
    public final RecyclerView rvTheme;

    @NonNull
    public final LinearLayout spaceUpdateLayout;

    @NonNull
    public final TextView messageView;

    /**
     * SmartRefreshLayout comes from the com.scwang smart refresh library rather than AndroidX; the
     * lookup result is assigned to this type, so the view with id smart_refresh_layout must be
     * that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView rvExploreMore;

    public ViewExploreMoreDataBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBarView,
            @NonNull TextView tvConditionSort,
            @NonNull TextView tvConditionCloned,
            @NonNull TextView tvConditionModel,
            @NonNull ImageView ivSearch,
            @NonNull View redDotView,
            @NonNull RecyclerView rvTheme,
            @NonNull LinearLayout spaceUpdateLayout,
            @NonNull TextView messageView,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView rvExploreMore) {
        this.rootView = rootView;
        this.topBarView = topBarView;
        this.tvConditionSort = tvConditionSort;
        this.tvConditionCloned = tvConditionCloned;
        this.tvConditionModel = tvConditionModel;
        this.ivSearch = ivSearch;
        this.redDotView = redDotView;
        this.rvTheme = rvTheme;
        this.spaceUpdateLayout = spaceUpdateLayout;
        this.messageView = messageView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rvExploreMore = rvExploreMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExploreMoreDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false applies the root's layout_* attributes
        // from parent while leaving the add to the next step; parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.view_explore_more_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The add happens before bind, so a missing child throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewExploreMoreDataBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups share this block: the first null breaks out with id naming that child,
        // and later children are not searched. For example, a layout lacking rv_theme passes the
        // first six lookups and the message names rv_theme.
        missingId:
        {
            id = R.id.top_bar_view;
            LinearLayout topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }

            id = R.id.tv_condition_sort;
            TextView tvConditionSort = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionSort == null) {
                break missingId;
            }

            id = R.id.tv_condition_cloned;
            TextView tvConditionCloned = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionCloned == null) {
                break missingId;
            }

            id = R.id.tv_condition_model;
            TextView tvConditionModel = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionModel == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.red_dot_view;
            View redDotView = ViewBindings.findChildViewById(rootView, id);
            if (redDotView == null) {
                break missingId;
            }

            id = R.id.rv_theme;
            RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }

            id = R.id.space_update_layout;
            LinearLayout spaceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (spaceUpdateLayout == null) {
                break missingId;
            }

            // messageView is the same id name UpdateDialogLayoutBinding uses; the search is
            // limited to this root, so the two layouts are resolved separately.
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_explore_more;
            RecyclerView rvExploreMore = ViewBindings.findChildViewById(rootView, id);
            if (rvExploreMore == null) {
                break missingId;
            }

            return new ViewExploreMoreDataBinding((LinearLayout) rootView, topBarView,
                    tvConditionSort, tvConditionCloned, tvConditionModel, ivSearch, redDotView, rvTheme,
                    spaceUpdateLayout, messageView, smartRefreshLayout, rvExploreMore);
        }
        // getResourceName gives the package-qualified name of the id, which makes the message
        // point at a specific layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
