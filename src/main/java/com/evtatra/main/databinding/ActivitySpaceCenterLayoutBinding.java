/*
 * Groups the views of the activity_space_center_layout screen. inflate creates a detached tree,
 * bind searches under the root for forty-two required ids in a fixed order, and the constructor
 * stores what it finds. Five fields are second names for views already stored rather than results
 * of their own lookups. The first id not found ends the search and is reported by resource name in
 * a NullPointerException, so no partly filled instance is ever returned.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evtatra.main.R;
import com.evtatra.main.message.widget.TabLayout;
import com.evtatra.main.opengl.MyOpenGlView;
import com.evtatra.main.ui.webview.SpaceWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_space_center_layout layout.
 */
public final class ActivitySpaceCenterLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the first view searched for in bind; if refresh_layout is absent, no other lookup
     * runs and the message names it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout spaceHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout spaceInfoLayout;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvSpaceIn;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final LinearLayout introLayout;

    @NonNull
    public final ConstraintLayout clIntroduction;

    /**
     * Typed as the library's ExpandableTextView; the view with tv_introduction in the layout must
     * be of that type, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ExpandableTextView tvIntroduction;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout menuLayout;

    /**
     * ivBack, backBtn and backButton come from three separate ids (iv_back, backBtn, back_button).
     * Each is looked up and required independently, so having one does not satisfy the others.
     */
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView avatarBar;

    @NonNull
    public final TextView tvUserNameBar;

    /**
     * Found under the contentLayout id, which is written in camel case, unlike most ids searched
     * in this layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final View coverView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final SpaceWebView webView;

    /**
     * Bound to the content_view id and typed MyOpenGlView; the lookup's unchecked result is cast
     * to that class when it is assigned in bind.
     */
    @NonNull
    public final MyOpenGlView contentView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView shareButton;

    /**
     * Filled from the webView argument, not from a lookup of its own, so it is always the same
     * instance as webView.
     */
    @NonNull
    public final SpaceWebView spaceWebView;

    @NonNull
    public final MyOpenGlView spaceView;

    @NonNull
    public final ExpandableTextView spaceDesView;

    @NonNull
    public final TabLayout tabIndicator;

    /**
     * Differs from appbarLayout only in the case of one letter; the constructor copies that
     * argument, so one AppBarLayout stands behind both fields.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Unlike the five second names, collapsingToolbar, topLayout and topActions each come from
     * their own lookup and constructor argument.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final LinearLayout topActions;

    /**
     * Takes the root and the forty-two looked-up views in bind's lookup order. It checks nothing
     * itself: non-null arguments come from bind's lookups or must be supplied by a direct caller.
     */
    public ActivitySpaceCenterLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull AppBarLayout appbarLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout spaceHeader,
            @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
            @NonNull ImageView ivMore, @NonNull FrameLayout avatarLayout, @NonNull ImageView avatar,
            @NonNull LinearLayout spaceInfoLayout, @NonNull TextView tvUserName,
            @NonNull TextView tvId, @NonNull TextView tvLikeCount, @NonNull TextView tvFansCount,
            @NonNull TextView tvFollow, @NonNull TextView tvSpaceIn, @NonNull TextView tvComment,
            @NonNull LinearLayout introLayout, @NonNull ConstraintLayout clIntroduction,
            @NonNull ExpandableTextView tvIntroduction, @NonNull LinearLayout tipLayout,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout menuLayout, @NonNull ImageView backBtn,
            @NonNull ImageView avatarBar, @NonNull TextView tvUserNameBar,
            @NonNull LinearLayout contentLayout, @NonNull View placeholderView,
            @NonNull View coverView, @NonNull TextView actionView, @NonNull SpaceWebView webView,
            @NonNull MyOpenGlView contentView, @NonNull LinearLayout bottomBar,
            @NonNull ImageView backButton, @NonNull ImageView closeButton,
            @NonNull ImageView moreButton, @NonNull ImageView shareButton,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout topLayout,
            @NonNull LinearLayout topActions) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.appbarLayout = appbarLayout;
        this.headerLayout = headerLayout;
        this.spaceHeader = spaceHeader;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.ivMore = ivMore;
        this.avatarLayout = avatarLayout;
        this.avatar = avatar;
        this.spaceInfoLayout = spaceInfoLayout;
        this.tvUserName = tvUserName;
        this.tvId = tvId;
        this.tvLikeCount = tvLikeCount;
        this.tvFansCount = tvFansCount;
        this.tvFollow = tvFollow;
        this.tvSpaceIn = tvSpaceIn;
        this.tvComment = tvComment;
        this.introLayout = introLayout;
        this.clIntroduction = clIntroduction;
        this.tvIntroduction = tvIntroduction;
        this.tipLayout = tipLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.menuLayout = menuLayout;
        this.backBtn = backBtn;
        this.avatarBar = avatarBar;
        this.tvUserNameBar = tvUserNameBar;
        this.contentLayout = contentLayout;
        this.placeholderView = placeholderView;
        this.coverView = coverView;
        this.actionView = actionView;
        this.webView = webView;
        this.contentView = contentView;
        this.bottomBar = bottomBar;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        // These five assignments reuse earlier arguments instead of new ones: spaceWebView tracks
        // webView, spaceView tracks contentView, spaceDesView tracks tvIntroduction, tabIndicator
        // tracks tabLayout and appBarLayout tracks appbarLayout.
        this.spaceWebView = webView;
        this.spaceView = contentView;
        this.spaceDesView = tvIntroduction;
        this.tabIndicator = tabLayout;
        this.appBarLayout = appbarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.topLayout = topLayout;
        this.topActions = topActions;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout given to the constructor, which is the same tree inflate created
        // or bind received.
        return rootView;
    }

    @NonNull
    public static ActivitySpaceCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and not attached, so layout parameters tied to a
        // parent are not applied and the caller must put getRoot() on screen.
        View rootView = inflater.inflate(R.layout.activity_space_center_layout, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivitySpaceCenterLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently sought. Because it is set before each search, it
        // names the missing view when a break jumps past the constructor call.
        int id;
        // For example, a layout with every id except web_view passes the first thirty-two lookups,
        // breaks at web_view, never searches content_view through top_actions, and reports
        // web_view.
        missingId: {
            id = R.id.refresh_layout;
            // findChildViewById searches only the views beneath rootView, so the root's own id
            // plays no part in any of these lookups.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.space_header;
            ConstraintLayout spaceHeader = ViewBindings.findChildViewById(rootView, id);
            if (spaceHeader == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            // avatar_layout and avatar are separate required ids; either one missing stops the
            // search at that point.
            id = R.id.avatar_layout;
            FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.space_info_layout;
            LinearLayout spaceInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (spaceInfoLayout == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }
            id = R.id.tv_fans_count;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_space_in;
            TextView tvSpaceIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceIn == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.intro_layout;
            LinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
            if (introLayout == null) {
                break missingId;
            }
            id = R.id.cl_introduction;
            ConstraintLayout clIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (clIntroduction == null) {
                break missingId;
            }
            id = R.id.tv_introduction;
            ExpandableTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduction == null) {
                break missingId;
            }
            id = R.id.tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }
            // Typed as the app's own TabLayout class from its message widget package, not the
            // Material one, so the view with this id must be that class.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.menu_layout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            // avatar_bar and tv_user_name_bar are searched separately from avatar and
            // tv_user_name; the layout must contain all four ids.
            id = R.id.avatar_bar;
            ImageView avatarBar = ViewBindings.findChildViewById(rootView, id);
            if (avatarBar == null) {
                break missingId;
            }
            id = R.id.tv_user_name_bar;
            TextView tvUserNameBar = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameBar == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Requested as a plain View, so this step only checks that placeholder_view exists,
            // whatever its class; cover_view below works the same way.
            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.cover_view;
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }
            id = R.id.action_view;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.web_view;
            SpaceWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // content_view must resolve to a MyOpenGlView here; the assignment's implicit cast
            // throws ClassCastException if the layout uses another class under this id.
            id = R.id.content_view;
            MyOpenGlView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // back_button, close_button, more_button and share_button are searched in this order
            // after bottom_bar, and the first absent one is the id reported.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            // collapsing_toolbar, top_layout and top_actions are searched last, so they are
            // reported only when every earlier id is present.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.top_layout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.top_actions;
            LinearLayout topActions = ViewBindings.findChildViewById(rootView, id);
            if (topActions == null) {
                break missingId;
            }
            // The root is cast to FrameLayout here, after every lookup has succeeded; a root of
            // another type fails only at this point, with ClassCastException.
            return new ActivitySpaceCenterLayoutBinding((FrameLayout) rootView, refreshLayout,
                    appbarLayout, headerLayout, spaceHeader, ivBack, ivSearch, ivShare, ivMore,
                    avatarLayout, avatar, spaceInfoLayout, tvUserName, tvId, tvLikeCount,
                    tvFansCount, tvFollow, tvSpaceIn, tvComment, introLayout, clIntroduction,
                    tvIntroduction, tipLayout, tabLayout, viewPager, menuLayout, backBtn, avatarBar,
                    tvUserNameBar, contentLayout, placeholderView, coverView, actionView, webView,
                    contentView, bottomBar, backButton, closeButton, moreButton, shareButton,
                    collapsingToolbar, topLayout, topActions);
        }
        // Runs only after a break. The recorded int id becomes its package:type/entry name, which
        // the message appends after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
