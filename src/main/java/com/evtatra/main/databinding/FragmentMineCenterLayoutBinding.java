/*
 * Holds typed references to the root FrameLayout and 38 child views of the
 * fragment_mine_center_layout layout, so code can reach each one without its own findViewById
 * calls. inflate builds the tree under an optional parent and passes the result to bind, and bind
 * also accepts a view inflated elsewhere. bind resolves all 38 children by ID in one fixed
 * sequence. It stops at the first one not found and throws a NullPointerException naming it;
 * otherwise it passes them all, in the same order, to the constructor. The fields are final, so
 * each binding stays tied to the one tree it was built from.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.message.widget.TabLayout;
import com.evtatra.main.opengl.MyOpenGlView;
import com.evtatra.main.ui.webview.SpaceWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_mine_center_layout layout.
 */
public final class FragmentMineCenterLayoutBinding implements ViewBinding {
    /**
     * The layout's own root; every other field comes from a search beneath it, never from this
     * view itself.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed from the SmartRefreshLayout library. A view with this ID but a different class fails
     * with ClassCastException during bind, not with the missing-ID error.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * AppBarLayout and CollapsingToolbarLayout come from Material Components. Like every field,
     * they are fetched by ID only; how they nest is fixed by the layout, not by this class.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * headerLayout and infoLayout are found independently by ID. The binding records no
     * containment between them, and nested views are reached directly through their own fields.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView accountView;

    @NonNull
    public final TextView introView;

    @NonNull
    public final TextView followCountView;

    @NonNull
    public final TextView followLabelView;

    @NonNull
    public final TextView fansCountView;

    @NonNull
    public final TextView fansLabelView;

    @NonNull
    public final TextView likeCountView;

    @NonNull
    public final TextView likeLabelView;

    @NonNull
    public final TextView profileActionButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This TabLayout is the app's own class from its message.widget package, not the Material
     * Components tab layout, so code using tabBar must go by that class's methods.
     */
    @NonNull
    public final TabLayout tabBar;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * A ViewPager2 from androidx. Its resource ID is viewPager in camelCase, while most IDs in
     * this layout use snake_case.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Declared as a plain View, like messageDot, clickTargetView and overlayView, so the layout
     * may use any view class for these four IDs without breaking the binding.
     */
    @NonNull
    public final View collapsedBackground;

    @NonNull
    public final TextView collapsedTitleView;

    @NonNull
    public final ImageView headerStartView;

    @NonNull
    public final TextView headerCenterView;

    @NonNull
    public final ImageView headerEndView;

    @NonNull
    public final ImageView headerMoreView;

    @NonNull
    public final ImageView headerActionView;

    @NonNull
    public final View messageDot;

    @NonNull
    public final TextView tipView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final View clickTargetView;

    @NonNull
    public final View overlayView;

    /**
     * SpaceWebView and MyOpenGlView are app classes. bind only checks that views with these IDs
     * exist and can be cast to these types.
     */
    @NonNull
    public final SpaceWebView spaceWebView;

    @NonNull
    public final MyOpenGlView glView;

    @NonNull
    public final LinearLayout spaceTopBar;

    @NonNull
    public final ImageView spaceBackView;

    @NonNull
    public final TextView spaceTitleView;

    @NonNull
    public final ImageView spaceMenuView;

    /**
     * Takes 39 references in the order bind gathers them. It stores them as given and does no null
     * check itself, so only bind ensures none is null.
     */
    public FragmentMineCenterLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull LinearLayout headerLayout, @NonNull ImageView avatarView,
            @NonNull LinearLayout infoLayout, @NonNull TextView nameView,
            @NonNull TextView accountView, @NonNull TextView introView,
            @NonNull TextView followCountView, @NonNull TextView followLabelView,
            @NonNull TextView fansCountView, @NonNull TextView fansLabelView,
            @NonNull TextView likeCountView, @NonNull TextView likeLabelView,
            @NonNull TextView profileActionButton, @NonNull LinearLayout contentLayout,
            @NonNull TabLayout tabBar, @NonNull LinearLayout bodyLayout,
            @NonNull ViewPager2 viewPager, @NonNull View collapsedBackground,
            @NonNull TextView collapsedTitleView, @NonNull ImageView headerStartView,
            @NonNull TextView headerCenterView, @NonNull ImageView headerEndView,
            @NonNull ImageView headerMoreView, @NonNull ImageView headerActionView,
            @NonNull View messageDot, @NonNull TextView tipView, @NonNull TextView actionView,
            @NonNull View clickTargetView, @NonNull View overlayView,
            @NonNull SpaceWebView spaceWebView, @NonNull MyOpenGlView glView,
            @NonNull LinearLayout spaceTopBar, @NonNull ImageView spaceBackView,
            @NonNull TextView spaceTitleView, @NonNull ImageView spaceMenuView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headerLayout = headerLayout;
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.accountView = accountView;
        this.introView = introView;
        this.followCountView = followCountView;
        this.followLabelView = followLabelView;
        this.fansCountView = fansCountView;
        this.fansLabelView = fansLabelView;
        this.likeCountView = likeCountView;
        this.likeLabelView = likeLabelView;
        this.profileActionButton = profileActionButton;
        this.contentLayout = contentLayout;
        this.tabBar = tabBar;
        this.bodyLayout = bodyLayout;
        this.viewPager = viewPager;
        this.collapsedBackground = collapsedBackground;
        this.collapsedTitleView = collapsedTitleView;
        this.headerStartView = headerStartView;
        this.headerCenterView = headerCenterView;
        this.headerEndView = headerEndView;
        this.headerMoreView = headerMoreView;
        this.headerActionView = headerActionView;
        this.messageDot = messageDot;
        this.tipView = tipView;
        this.actionView = actionView;
        this.clickTargetView = clickTargetView;
        this.overlayView = overlayView;
        this.spaceWebView = spaceWebView;
        this.glView = glView;
        this.spaceTopBar = spaceTopBar;
        this.spaceBackView = spaceBackView;
        this.spaceTitleView = spaceTitleView;
        this.spaceMenuView = spaceMenuView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns FrameLayout rather than View, which Java allows as a covariant override of
        // ViewBinding.getRoot, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentMineCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root, not the parent. The
        // parent still supplies layout params, and attachToParent true requires it to be non-null
        // since addView is then called on it.
        View rootView = inflater.inflate(R.layout.fragment_mine_center_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind is the one place that checks the tree, so callers through inflate and direct
        // callers of bind get the same missing-ID errors.
        return bind(rootView);
    }

    @NonNull
    public static FragmentMineCenterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so when a break leaves the block, id holds the first
        // absent ID in this sequence. Example: if every view through like_label_view is found but
        // profile_action_button is not, the exception names profile_action_button and the 22 later
        // lookups never run.
        missingId: {
            id = R.id.refresh_layout;
            // findChildViewById returns null when rootView is not a ViewGroup, so passing a leaf
            // view fails on this first lookup, with refresh_layout named as missing.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // This resource name is camelCase, like contentLayout and viewPager below. The layout
            // must use exactly these ID spellings for the lookups to succeed.
            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView,
                    id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.avatar_view;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.account_view;
            TextView accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }
            id = R.id.intro_view;
            TextView introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }
            id = R.id.follow_count_view;
            TextView followCountView = ViewBindings.findChildViewById(rootView, id);
            if (followCountView == null) {
                break missingId;
            }
            id = R.id.follow_label_view;
            TextView followLabelView = ViewBindings.findChildViewById(rootView, id);
            if (followLabelView == null) {
                break missingId;
            }
            id = R.id.fans_count_view;
            TextView fansCountView = ViewBindings.findChildViewById(rootView, id);
            if (fansCountView == null) {
                break missingId;
            }
            id = R.id.fans_label_view;
            TextView fansLabelView = ViewBindings.findChildViewById(rootView, id);
            if (fansLabelView == null) {
                break missingId;
            }
            id = R.id.like_count_view;
            TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
            if (likeCountView == null) {
                break missingId;
            }
            id = R.id.like_label_view;
            TextView likeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (likeLabelView == null) {
                break missingId;
            }
            id = R.id.profile_action_button;
            TextView profileActionButton = ViewBindings.findChildViewById(rootView, id);
            if (profileActionButton == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The assignment casts to the imported TabLayout; a view with this ID of another tab
            // class would throw ClassCastException here.
            id = R.id.tab_bar;
            TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }
            id = R.id.body_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.collapsed_background;
            View collapsedBackground = ViewBindings.findChildViewById(rootView, id);
            if (collapsedBackground == null) {
                break missingId;
            }
            id = R.id.collapsed_title_view;
            TextView collapsedTitleView = ViewBindings.findChildViewById(rootView, id);
            if (collapsedTitleView == null) {
                break missingId;
            }
            id = R.id.header_start_view;
            ImageView headerStartView = ViewBindings.findChildViewById(rootView, id);
            if (headerStartView == null) {
                break missingId;
            }
            // A TextView among ImageView lookups. The generic result of findChildViewById is cast
            // at each assignment, so each variable's declared type is what the layout must supply.
            id = R.id.header_center_view;
            TextView headerCenterView = ViewBindings.findChildViewById(rootView, id);
            if (headerCenterView == null) {
                break missingId;
            }
            id = R.id.header_end_view;
            ImageView headerEndView = ViewBindings.findChildViewById(rootView, id);
            if (headerEndView == null) {
                break missingId;
            }
            id = R.id.header_more_view;
            ImageView headerMoreView = ViewBindings.findChildViewById(rootView, id);
            if (headerMoreView == null) {
                break missingId;
            }
            id = R.id.header_action_view;
            ImageView headerActionView = ViewBindings.findChildViewById(rootView, id);
            if (headerActionView == null) {
                break missingId;
            }
            id = R.id.message_dot;
            View messageDot = ViewBindings.findChildViewById(rootView, id);
            if (messageDot == null) {
                break missingId;
            }
            id = R.id.tip_view;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }
            id = R.id.action_view;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            // A plain View lookup never fails on type, so only the absence of click_target_view
            // can break the block here.
            id = R.id.click_target_view;
            View clickTargetView = ViewBindings.findChildViewById(rootView, id);
            if (clickTargetView == null) {
                break missingId;
            }
            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            // These two lookups run only after all 32 earlier views are found, so a layout missing
            // several views reports the earliest one, not these.
            id = R.id.space_web_view;
            SpaceWebView spaceWebView = ViewBindings.findChildViewById(rootView, id);
            if (spaceWebView == null) {
                break missingId;
            }
            id = R.id.gl_view;
            MyOpenGlView glView = ViewBindings.findChildViewById(rootView, id);
            if (glView == null) {
                break missingId;
            }
            id = R.id.space_top_bar;
            LinearLayout spaceTopBar = ViewBindings.findChildViewById(rootView, id);
            if (spaceTopBar == null) {
                break missingId;
            }
            id = R.id.space_back_view;
            ImageView spaceBackView = ViewBindings.findChildViewById(rootView, id);
            if (spaceBackView == null) {
                break missingId;
            }
            id = R.id.space_title_view;
            TextView spaceTitleView = ViewBindings.findChildViewById(rootView, id);
            if (spaceTitleView == null) {
                break missingId;
            }
            id = R.id.space_menu_view;
            ImageView spaceMenuView = ViewBindings.findChildViewById(rootView, id);
            if (spaceMenuView == null) {
                break missingId;
            }
            // Arguments are positional and many share a type, with 15 TextViews and 7 ImageViews.
            // A reordering would compile yet bind the wrong views, so the order must match the
            // constructor's parameters; the cast requires a FrameLayout root.
            return new FragmentMineCenterLayoutBinding((FrameLayout) rootView, refreshLayout,
                    appBarLayout, collapsingToolbarLayout, headerLayout, avatarView, infoLayout,
                    nameView, accountView, introView, followCountView, followLabelView,
                    fansCountView, fansLabelView, likeCountView, likeLabelView, profileActionButton,
                    contentLayout, tabBar, bodyLayout, viewPager, collapsedBackground,
                    collapsedTitleView, headerStartView, headerCenterView, headerEndView,
                    headerMoreView, headerActionView, messageDot, tipView, actionView,
                    clickTargetView, overlayView, spaceWebView, glView, spaceTopBar, spaceBackView,
                    spaceTitleView, spaceMenuView);
        }
        // getResourceName yields the full package:type/entry name. The label missingId and this
        // local share a name legally, because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
