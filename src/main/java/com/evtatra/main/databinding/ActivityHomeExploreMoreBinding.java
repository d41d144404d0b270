/*
 * Binds the activity_home_explore_more layout, whose ConstraintLayout root holds fourteen required
 * children: two ExploreMoreDataView panels, a nested ConstraintLayout, seven ImageViews and four
 * TextViews. bind is the only factory here, so callers inflate the layout themselves, for example
 * through setContentView or a LayoutInflater, and pass the resulting view in. bind resolves each
 * child by id in a fixed order and constructs the binding only when all fourteen are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.ExploreMoreDataView;

/**
 * Binding for the activity_home_explore_more layout.
 */
public final class ActivityHomeExploreMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView addView;

    /**
     * This is one of two ExploreMoreDataView instances: this one comes from inner_space_layout and
     * outSpaceLayout from out_space_layout, and each is bound independently.
     */
    @NonNull
    public final ExploreMoreDataView innerSpaceLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView leftIndicator;

    @NonNull
    public final ImageView momentEditIcon;

    /**
     * A ConstraintLayout nested inside the ConstraintLayout root; it is a child looked up by id,
     * not the view returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout navigationBar;

    @NonNull
    public final ExploreMoreDataView outSpaceLayout;

    @NonNull
    public final ImageView rightIndicator;

    @NonNull
    public final ImageView singleSearchView;

    @NonNull
    public final ImageView tbInner;

    @NonNull
    public final ImageView tbOuter;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvSpaceName;

    public ActivityHomeExploreMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addView, @NonNull ExploreMoreDataView innerSpaceLayout,
            @NonNull ImageView ivBack, @NonNull ImageView leftIndicator,
            @NonNull ImageView momentEditIcon, @NonNull ConstraintLayout navigationBar,
            @NonNull ExploreMoreDataView outSpaceLayout, @NonNull ImageView rightIndicator,
            @NonNull ImageView singleSearchView, @NonNull ImageView tbInner,
            @NonNull ImageView tbOuter, @NonNull TextView titleView, @NonNull TextView tvGuide,
            @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.addView = addView;
        this.innerSpaceLayout = innerSpaceLayout;
        this.ivBack = ivBack;
        this.leftIndicator = leftIndicator;
        this.momentEditIcon = momentEditIcon;
        this.navigationBar = navigationBar;
        this.outSpaceLayout = outSpaceLayout;
        this.rightIndicator = rightIndicator;
        this.singleSearchView = singleSearchView;
        this.tbInner = tbInner;
        this.tbOuter = tbOuter;
        this.titleView = titleView;
        this.tvGuide = tvGuide;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Accepts a view already inflated from activity_home_explore_more; a view from a different
     * layout fails at the first id it lacks, or at the ConstraintLayout cast if every id happens
     * to exist.
     */
    @NonNull
    public static ActivityHomeExploreMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each step reassigns id before its lookup, so when a break leaves this block, id
        // identifies exactly the view that was null; the lookups run in the order shown, from
        // addView to tv_space_name.
        missingId: {
            id = R.id.addView;
            TextView addView = ViewBindings.findChildViewById(rootView, id);
            if (addView == null) {
                break missingId;
            }
            id = R.id.inner_space_layout;
            ExploreMoreDataView innerSpaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerSpaceLayout == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.left_indicator;
            ImageView leftIndicator = ViewBindings.findChildViewById(rootView, id);
            if (leftIndicator == null) {
                break missingId;
            }
            id = R.id.moment_edit_icon;
            ImageView momentEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (momentEditIcon == null) {
                break missingId;
            }
            id = R.id.navigationBar;
            ConstraintLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }
            id = R.id.out_space_layout;
            ExploreMoreDataView outSpaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (outSpaceLayout == null) {
                break missingId;
            }
            id = R.id.right_indicator;
            ImageView rightIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rightIndicator == null) {
                break missingId;
            }
            id = R.id.singleSearchView;
            ImageView singleSearchView = ViewBindings.findChildViewById(rootView, id);
            if (singleSearchView == null) {
                break missingId;
            }
            id = R.id.tb_inner;
            ImageView tbInner = ViewBindings.findChildViewById(rootView, id);
            if (tbInner == null) {
                break missingId;
            }
            id = R.id.tb_outer;
            ImageView tbOuter = ViewBindings.findChildViewById(rootView, id);
            if (tbOuter == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }
            id = R.id.tv_space_name;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups returned views. The argument order must match
            // the constructor's parameter order, because neighbouring parameters often share a
            // type and a swap would still compile.
            return new ActivityHomeExploreMoreBinding((ConstraintLayout) rootView, addView,
                    innerSpaceLayout, ivBack, leftIndicator, momentEditIcon, navigationBar,
                    outSpaceLayout, rightIndicator, singleSearchView, tbInner, tbOuter, titleView,
                    tvGuide, tvSpaceName);
        }
        // getResourceName converts the failing id into its resource name for the message; for
        // example, a layout without tb_outer yields a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
