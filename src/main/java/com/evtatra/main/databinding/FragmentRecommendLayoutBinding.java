/*
 * Binds the recommend screen's view tree: a LinearLayout root with a search field, refresh and
 * coordinator containers, a banner with an indicator, and a NodeView. It also holds two sections,
 * each made of a title, a "more" label, a skeleton placeholder and a RecyclerView. inflate builds
 * the tree and hands it to bind, which resolves every child by ID and wraps the two skeleton
 * placeholders in their own binding classes. The instance is built only when every child is
 * present. Two extra fields alias existing views, so either name reaches the same object.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.home.utils.CustomCoordinatorLayout;
import com.evtatra.main.mine.NodeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for the fragment_recommend_layout layout.
 */
public final class FragmentRecommendLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView searchView;

    @NonNull
    public final SmartRefreshLayout slHome;

    @NonNull
    public final CustomCoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final View bannerSkeletonView;

    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final TextView tvHotSpace;

    @NonNull
    public final TextView tvHotSpaceMore;

    @NonNull
    public final HotSpaceSkeletonBinding spaceSkeletonView;

    @NonNull
    public final RecyclerView rvHotSpace;

    @NonNull
    public final TextView tvStory;

    @NonNull
    public final TextView tvStoryMore;

    @NonNull
    public final HotNarrativeSkeletonBinding narrativeSkeletonView;

    @NonNull
    public final RecyclerView rvStory;

    @NonNull
    public final NodeView nodeView;

    /**
     * Same object as slHome, assigned in the constructor, so setting a listener through either
     * field affects the one view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Same object as appbarLayout; the two fields differ only in the case of one letter, and both
     * refer to the view with ID appbarLayout.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Takes no argument for refreshLayout or appBarLayout; both are filled from slHome and
     * appbarLayout, so they can never hold distinct views.
     */
    public FragmentRecommendLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView searchView, @NonNull SmartRefreshLayout slHome,
            @NonNull CustomCoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appbarLayout,
            @NonNull View bannerSkeletonView, @NonNull BannerViewPager bannerViewPager,
            @NonNull IndicatorView indicatorView, @NonNull TextView tvHotSpace,
            @NonNull TextView tvHotSpaceMore, @NonNull HotSpaceSkeletonBinding spaceSkeletonView,
            @NonNull RecyclerView rvHotSpace, @NonNull TextView tvStory,
            @NonNull TextView tvStoryMore,
            @NonNull HotNarrativeSkeletonBinding narrativeSkeletonView,
            @NonNull RecyclerView rvStory, @NonNull NodeView nodeView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.slHome = slHome;
        this.coordinatorLayout = coordinatorLayout;
        this.appbarLayout = appbarLayout;
        this.bannerSkeletonView = bannerSkeletonView;
        this.bannerViewPager = bannerViewPager;
        this.indicatorView = indicatorView;
        this.tvHotSpace = tvHotSpace;
        this.tvHotSpaceMore = tvHotSpaceMore;
        this.spaceSkeletonView = spaceSkeletonView;
        this.rvHotSpace = rvHotSpace;
        this.tvStory = tvStory;
        this.tvStoryMore = tvStoryMore;
        this.narrativeSkeletonView = narrativeSkeletonView;
        this.rvStory = rvStory;
        this.nodeView = nodeView;
        this.refreshLayout = slHome;
        this.appBarLayout = appbarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false, so the parent, when given, supplies LayoutParams for the
     * root's layout attributes; the root is then added to the parent only when asked. parent must
     * be non-null whenever attachToParent is true, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Resolves sixteen IDs in layout order and stops at the first one that is absent. Because id
     * is overwritten before each lookup, the exception names that first absent ID, not the last in
     * the list. Each lookup's type is inferred from the declared variable by the generic helper,
     * so a view of another class under the same ID fails with ClassCastException rather than
     * returning null.
     */
    @NonNull
    public static FragmentRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_view;
            TextView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.sl_home;
            SmartRefreshLayout slHome = ViewBindings.findChildViewById(rootView, id);
            if (slHome == null) {
                break missingId;
            }
            id = R.id.coordinator_layout;
            CustomCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.banner_skeleton_view;
            View bannerSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (bannerSkeletonView == null) {
                break missingId;
            }
            id = R.id.banner_view_pager;
            BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }
            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }
            id = R.id.tv_hot_space;
            TextView tvHotSpace = ViewBindings.findChildViewById(rootView, id);
            if (tvHotSpace == null) {
                break missingId;
            }
            id = R.id.tv_hot_space_more;
            TextView tvHotSpaceMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHotSpaceMore == null) {
                break missingId;
            }
            id = R.id.space_skeleton_view;
            View spaceSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (spaceSkeletonView == null) {
                break missingId;
            }
            // The included skeleton view is wrapped by its own binding before the next lookup. Any
            // exception thrown by that bind propagates out of this method before rv_hot_space is
            // looked up.
            HotSpaceSkeletonBinding binding_spaceSkeletonView = HotSpaceSkeletonBinding.bind(spaceSkeletonView);
            id = R.id.rv_hot_space;
            RecyclerView rvHotSpace = ViewBindings.findChildViewById(rootView, id);
            if (rvHotSpace == null) {
                break missingId;
            }
            id = R.id.tv_story;
            TextView tvStory = ViewBindings.findChildViewById(rootView, id);
            if (tvStory == null) {
                break missingId;
            }
            id = R.id.tv_story_more;
            TextView tvStoryMore = ViewBindings.findChildViewById(rootView, id);
            if (tvStoryMore == null) {
                break missingId;
            }
            id = R.id.narrative_skeleton_view;
            View narrativeSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (narrativeSkeletonView == null) {
                break missingId;
            }
            // Same pattern for the story section: the narrative placeholder becomes a
            // HotNarrativeSkeletonBinding, and only that binding, not the raw View, is stored in
            // the field.
            HotNarrativeSkeletonBinding binding_narrativeSkeletonView = HotNarrativeSkeletonBinding.bind(narrativeSkeletonView);
            id = R.id.rv_story;
            RecyclerView rvStory = ViewBindings.findChildViewById(rootView, id);
            if (rvStory == null) {
                break missingId;
            }
            id = R.id.nodeView;
            NodeView nodeView = ViewBindings.findChildViewById(rootView, id);
            if (nodeView == null) {
                break missingId;
            }
            // The cast assumes the inflated root is a LinearLayout; a different root type throws
            // ClassCastException here, after every child was already found.
            return new FragmentRecommendLayoutBinding((LinearLayout) rootView, searchView, slHome,
                    coordinatorLayout, appbarLayout, bannerSkeletonView, bannerViewPager,
                    indicatorView, tvHotSpace, tvHotSpaceMore, binding_spaceSkeletonView,
                    rvHotSpace, tvStory, tvStoryMore, binding_narrativeSkeletonView, rvStory,
                    nodeView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message, and itself throws Resources.NotFoundException if
        // the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
