/*
 * Holds final references to the views of the link_edit_activity_explore_details layout so that
 * calling code reaches them through fields instead of repeated id searches. inflate creates the
 * tree with no parent and forwards it to bind, which looks up each child by id in one fixed order;
 * every one of them is required. The first lookup that returns null ends the search and raises a
 * NullPointerException naming that id. If all succeed, the root is cast to ConstraintLayout and
 * the views go to the constructor in the same order as its parameters. The holder keeps no state
 * beyond these references.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.LayoutSwitchView;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binding for link_edit_activity_explore_details.xml.
 */
public final class LinkEditActivityExploreDetailsBinding implements ViewBinding {
    /**
     * Unlike the other fields, this one comes from casting the view passed to bind rather than
     * from an id lookup, and getRoot hands back this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView A;

    @NonNull
    public final ImageView C;

    @NonNull
    public final ImageView D;

    @NonNull
    public final ImageView I;

    @NonNull
    public final TextView K;

    @NonNull
    public final ImageView L;

    @NonNull
    public final TextView M;

    @NonNull
    public final LinearLayout N;

    @NonNull
    public final View O;

    @NonNull
    public final TextView S;

    @NonNull
    public final ImageView T;

    @NonNull
    public final ImageView V;

    /**
     * Every field is public and final: callers cannot point a field at another view, but they can
     * change the referenced view's state directly, and the holder tracks none of those changes.
     */
    @NonNull
    public final ImageView addBannerView;

    @NonNull
    public final LinearLayout animatedPanel;

    @NonNull
    public final TextView audioCountText;

    /**
     * audioList, audioRecyclerView and rvAudio are three separate RecyclerView objects under three
     * ids, so an adapter or scroll position set on one has no effect on the others.
     */
    @NonNull
    public final RecyclerView audioList;

    @NonNull
    public final LinearLayout audioListLayout;

    @NonNull
    public final RecyclerView audioRecyclerView;

    @NonNull
    public final FrameLayout bannerLayout;

    /**
     * One of three ShapeBlurView fields, with listBlurView and panelBlurView; each is bound to its
     * own id, so code has to pick the field for the region it means to change.
     */
    @NonNull
    public final ShapeBlurView blurView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView btnFull;

    @NonNull
    public final TextView btnNormal;

    /**
     * The only CheckBox in the holder, so checked state on this screen is read and set through
     * this field alone.
     */
    @NonNull
    public final CheckBox cbShowIcons;

    @NonNull
    public final ImageView checkListButton;

    @NonNull
    public final ImageView collapsedMenuIcon;

    /**
     * commentInput and tagInputView are both TOYInputLayout but are found under different ids, so
     * text typed into one never appears in the other through this holder.
     */
    @NonNull
    public final TOYInputLayout commentInput;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout contentTabLayout;

    @NonNull
    public final LinearLayout deleteBar;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView detailMenu;

    /**
     * Distinct from detailsRecycler: detail_recycler_view and details_recycler are two ids and two
     * RecyclerView objects, and the one-letter difference in the names is easy to mix up.
     */
    @NonNull
    public final RecyclerView detailRecyclerView;

    /**
     * Declared as plain View, so bind accepts whatever view class sits under details_mask; callers
     * get only View methods without a cast of their own.
     */
    @NonNull
    public final View detailsMask;

    @NonNull
    public final RecyclerView detailsRecycler;

    @NonNull
    public final ImageView editMenuView;

    @NonNull
    public final ImageView editModeButton;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyResourceView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ImageView expandedMenuIcon;

    @NonNull
    public final ImageView firstMenuIcon;

    @NonNull
    public final TextView firstTab;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final LottieAnimationView h;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final LinearLayout iconsLayout;

    @NonNull
    public final TextView imageCountText;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final LinearLayout imageListLayout;

    @NonNull
    public final RecyclerView imageRecyclerView;

    /**
     * interceptLayout and scrollLayout are both SlideContentLayout, bound to intercept_layout and
     * scroll_layout; only the field name tells them apart.
     */
    @NonNull
    public final SlideContentLayout interceptLayout;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TOYInputLayout j;

    @NonNull
    public final LayoutSwitchView layoutSwitch;

    /**
     * Found independently of likeButton; the holder does not link the two in any way.
     */
    @NonNull
    public final LottieAnimationView likeAnimationView;

    @NonNull
    public final ImageView likeButton;

    @NonNull
    public final ShapeBlurView listBlurView;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final View m;

    @NonNull
    public final View maskView;

    @NonNull
    public final LinearLayout mediaLayout;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView myLinkButton;

    @NonNull
    public final TextView myLinkMoreButton;

    @NonNull
    public final TextView pageIndicator;

    @NonNull
    public final TextView pageIndicatorText;

    @NonNull
    public final TextView pagerEmptyView;

    @NonNull
    public final RecyclerView pagerRecyclerView;

    /**
     * The FrameLayout under pager_view; pagerRecyclerView and pagerEmptyView are looked up by
     * their own ids and are not obtained from this container.
     */
    @NonNull
    public final FrameLayout pagerView;

    @NonNull
    public final ShapeBlurView panelBlurView;

    @NonNull
    public final RecyclerView r;

    @NonNull
    public final LinearLayout resourcesLayout;

    @NonNull
    public final RecyclerView resourcesRecycler;

    @NonNull
    public final RecyclerView rvAudio;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final LinearLayout s;

    @NonNull
    public final SlideContentLayout scrollLayout;

    @NonNull
    public final ImageView secondMenuIcon;

    @NonNull
    public final TextView secondTab;

    @NonNull
    public final TextView selectedCountText;

    @NonNull
    public final TextView sendComment;

    @NonNull
    public final LinearLayout t;

    @NonNull
    public final TOYInputLayout tagInputView;

    @NonNull
    public final ImageView tagMenuIcon;

    @NonNull
    public final TextView thirdTab;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final ImageView titleActionView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView toggleMenuButton;

    @NonNull
    public final LinearLayout toolLayout;

    @NonNull
    public final TextView tvAudioTab;

    @NonNull
    public final TextView tvEndNode;

    @NonNull
    public final TextView tvImageTab;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final TextView tvStartNode;

    @NonNull
    public final TextView tvVideoTab;

    @NonNull
    public final LinearLayout u;

    @NonNull
    public final TextView videoCountText;

    @NonNull
    public final RecyclerView videoList;

    @NonNull
    public final LinearLayout videoListLayout;

    @NonNull
    public final RecyclerView videoRecyclerView;

    @NonNull
    public final LinearLayout x;

    @NonNull
    public final TextView y;

    @NonNull
    public final ImageView z;

    /**
     * Copies each argument into the field of the same name without checks. The parameter order
     * must match the call at the end of bind exactly, because many neighbouring parameters share a
     * type and a swapped pair would still compile.
     */
    public LinkEditActivityExploreDetailsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView A,
            @NonNull ImageView C,
            @NonNull ImageView D,
            @NonNull ImageView I,
            @NonNull TextView K,
            @NonNull ImageView L,
            @NonNull TextView M,
            @NonNull LinearLayout N,
            @NonNull View O,
            @NonNull TextView S,
            @NonNull ImageView T,
            @NonNull ImageView V,
            @NonNull ImageView addBannerView,
            @NonNull LinearLayout animatedPanel,
            @NonNull TextView audioCountText,
            @NonNull RecyclerView audioList,
            @NonNull LinearLayout audioListLayout,
            @NonNull RecyclerView audioRecyclerView,
            @NonNull FrameLayout bannerLayout,
            @NonNull ShapeBlurView blurView,
            @NonNull LinearLayout bottomLayout,
            @NonNull TextView btnFull,
            @NonNull TextView btnNormal,
            @NonNull CheckBox cbShowIcons,
            @NonNull ImageView checkListButton,
            @NonNull ImageView collapsedMenuIcon,
            @NonNull TOYInputLayout commentInput,
            @NonNull LinearLayout commentLayout,
            @NonNull LinearLayout contentTabLayout,
            @NonNull LinearLayout deleteBar,
            @NonNull TextView deleteButton,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView detailMenu,
            @NonNull RecyclerView detailRecyclerView,
            @NonNull View detailsMask,
            @NonNull RecyclerView detailsRecycler,
            @NonNull ImageView editMenuView,
            @NonNull ImageView editModeButton,
            @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptyResourceView,
            @NonNull TextView emptyTextView,
            @NonNull TextView emptyView,
            @NonNull ImageView expandedMenuIcon,
            @NonNull ImageView firstMenuIcon,
            @NonNull TextView firstTab,
            @NonNull TextView footerView,
            @NonNull LottieAnimationView h,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView hintView,
            @NonNull LinearLayout iconsLayout,
            @NonNull TextView imageCountText,
            @NonNull RecyclerView imageList,
            @NonNull LinearLayout imageListLayout,
            @NonNull RecyclerView imageRecyclerView,
            @NonNull SlideContentLayout interceptLayout,
            @NonNull ImageView ivCheck,
            @NonNull TOYInputLayout j,
            @NonNull LayoutSwitchView layoutSwitch,
            @NonNull LottieAnimationView likeAnimationView,
            @NonNull ImageView likeButton,
            @NonNull ShapeBlurView listBlurView,
            @NonNull RecyclerView listRecyclerView,
            @NonNull View m,
            @NonNull View maskView,
            @NonNull LinearLayout mediaLayout,
            @NonNull ImageView menuIcon,
            @NonNull TextView myLinkButton,
            @NonNull TextView myLinkMoreButton,
            @NonNull TextView pageIndicator,
            @NonNull TextView pageIndicatorText,
            @NonNull TextView pagerEmptyView,
            @NonNull RecyclerView pagerRecyclerView,
            @NonNull FrameLayout pagerView,
            @NonNull ShapeBlurView panelBlurView,
            @NonNull RecyclerView r,
            @NonNull LinearLayout resourcesLayout,
            @NonNull RecyclerView resourcesRecycler,
            @NonNull RecyclerView rvAudio,
            @NonNull RecyclerView rvImage,
            @NonNull RecyclerView rvMedia,
            @NonNull RecyclerView rvVideo,
            @NonNull LinearLayout s,
            @NonNull SlideContentLayout scrollLayout,
            @NonNull ImageView secondMenuIcon,
            @NonNull TextView secondTab,
            @NonNull TextView selectedCountText,
            @NonNull TextView sendComment,
            @NonNull LinearLayout t,
            @NonNull TOYInputLayout tagInputView,
            @NonNull ImageView tagMenuIcon,
            @NonNull TextView thirdTab,
            @NonNull LinearLayout tipLayout,
            @NonNull LinearLayout titleLayout,
            @NonNull ImageView titleActionView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView toggleMenuButton,
            @NonNull LinearLayout toolLayout,
            @NonNull TextView tvAudioTab,
            @NonNull TextView tvEndNode,
            @NonNull TextView tvImageTab,
            @NonNull TextView tvSelectedCount,
            @NonNull TextView tvStartNode,
            @NonNull TextView tvVideoTab,
            @NonNull LinearLayout u,
            @NonNull TextView videoCountText,
            @NonNull RecyclerView videoList,
            @NonNull LinearLayout videoListLayout,
            @NonNull RecyclerView videoRecyclerView,
            @NonNull LinearLayout x,
            @NonNull TextView y,
            @NonNull ImageView z) {
        this.rootLayout = rootLayout;
        this.A = A;
        this.C = C;
        this.D = D;
        this.I = I;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.S = S;
        this.T = T;
        this.V = V;
        this.addBannerView = addBannerView;
        this.animatedPanel = animatedPanel;
        this.audioCountText = audioCountText;
        this.audioList = audioList;
        this.audioListLayout = audioListLayout;
        this.audioRecyclerView = audioRecyclerView;
        this.bannerLayout = bannerLayout;
        this.blurView = blurView;
        this.bottomLayout = bottomLayout;
        this.btnFull = btnFull;
        this.btnNormal = btnNormal;
        this.cbShowIcons = cbShowIcons;
        this.checkListButton = checkListButton;
        this.collapsedMenuIcon = collapsedMenuIcon;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.contentTabLayout = contentTabLayout;
        this.deleteBar = deleteBar;
        this.deleteButton = deleteButton;
        this.deleteIcon = deleteIcon;
        this.detailMenu = detailMenu;
        this.detailRecyclerView = detailRecyclerView;
        this.detailsMask = detailsMask;
        this.detailsRecycler = detailsRecycler;
        this.editMenuView = editMenuView;
        this.editModeButton = editModeButton;
        this.emptyLayout = emptyLayout;
        this.emptyResourceView = emptyResourceView;
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.expandedMenuIcon = expandedMenuIcon;
        this.firstMenuIcon = firstMenuIcon;
        this.firstTab = firstTab;
        this.footerView = footerView;
        this.h = h;
        this.headerLayout = headerLayout;
        this.hintView = hintView;
        this.iconsLayout = iconsLayout;
        this.imageCountText = imageCountText;
        this.imageList = imageList;
        this.imageListLayout = imageListLayout;
        this.imageRecyclerView = imageRecyclerView;
        this.interceptLayout = interceptLayout;
        this.ivCheck = ivCheck;
        this.j = j;
        this.layoutSwitch = layoutSwitch;
        this.likeAnimationView = likeAnimationView;
        this.likeButton = likeButton;
        this.listBlurView = listBlurView;
        this.listRecyclerView = listRecyclerView;
        this.m = m;
        this.maskView = maskView;
        this.mediaLayout = mediaLayout;
        this.menuIcon = menuIcon;
        this.myLinkButton = myLinkButton;
        this.myLinkMoreButton = myLinkMoreButton;
        this.pageIndicator = pageIndicator;
        this.pageIndicatorText = pageIndicatorText;
        this.pagerEmptyView = pagerEmptyView;
        this.pagerRecyclerView = pagerRecyclerView;
        this.pagerView = pagerView;
        this.panelBlurView = panelBlurView;
        this.r = r;
        this.resourcesLayout = resourcesLayout;
        this.resourcesRecycler = resourcesRecycler;
        this.rvAudio = rvAudio;
        this.rvImage = rvImage;
        this.rvMedia = rvMedia;
        this.rvVideo = rvVideo;
        this.s = s;
        this.scrollLayout = scrollLayout;
        this.secondMenuIcon = secondMenuIcon;
        this.secondTab = secondTab;
        this.selectedCountText = selectedCountText;
        this.sendComment = sendComment;
        this.t = t;
        this.tagInputView = tagInputView;
        this.tagMenuIcon = tagMenuIcon;
        this.thirdTab = thirdTab;
        this.tipLayout = tipLayout;
        this.titleLayout = titleLayout;
        this.titleActionView = titleActionView;
        this.titleBar = titleBar;
        this.toggleMenuButton = toggleMenuButton;
        this.toolLayout = toolLayout;
        this.tvAudioTab = tvAudioTab;
        this.tvEndNode = tvEndNode;
        this.tvImageTab = tvImageTab;
        this.tvSelectedCount = tvSelectedCount;
        this.tvStartNode = tvStartNode;
        this.tvVideoTab = tvVideoTab;
        this.u = u;
        this.videoCountText = videoCountText;
        this.videoList = videoList;
        this.videoListLayout = videoListLayout;
        this.videoRecyclerView = videoRecyclerView;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns the ConstraintLayout root that the ViewBinding interface requires; it is the same
     * object that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The null parent means the XML root's layout attributes have no parent to be resolved
     * against; the returned binding's root is not yet attached anywhere.
     */
    @NonNull
    public static LinkEditActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.link_edit_activity_explore_details, null, false));
    }

    /**
     * Works through one labelled block: each step assigns id, looks up the view and breaks out on
     * null. Code after the block therefore runs only on failure, and the return inside the block
     * is the only success path.
     */
    @NonNull
    public static LinkEditActivityExploreDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is assigned before every search, so after a
        // break it still names the view that was not found.
        int id;
        // findChildViewById searches the children of rootView and their subtrees, not rootView
        // itself; if rootView is not a ViewGroup, the very first lookup yields null and bind fails
        // with the missing-view error instead of a cast error.
        missingId:
        {
            id = R.id.A;
            ImageView A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }

            id = R.id.C;
            ImageView C = ViewBindings.findChildViewById(rootView, id);
            if (C == null) {
                break missingId;
            }

            id = R.id.D;
            ImageView D = ViewBindings.findChildViewById(rootView, id);
            if (D == null) {
                break missingId;
            }

            id = R.id.I;
            ImageView I = ViewBindings.findChildViewById(rootView, id);
            if (I == null) {
                break missingId;
            }

            id = R.id.K;
            TextView K = ViewBindings.findChildViewById(rootView, id);
            if (K == null) {
                break missingId;
            }

            id = R.id.L;
            ImageView L = ViewBindings.findChildViewById(rootView, id);
            if (L == null) {
                break missingId;
            }

            id = R.id.M;
            TextView M = ViewBindings.findChildViewById(rootView, id);
            if (M == null) {
                break missingId;
            }

            id = R.id.N;
            LinearLayout N = ViewBindings.findChildViewById(rootView, id);
            if (N == null) {
                break missingId;
            }

            id = R.id.O;
            View O = ViewBindings.findChildViewById(rootView, id);
            if (O == null) {
                break missingId;
            }

            id = R.id.S;
            TextView S = ViewBindings.findChildViewById(rootView, id);
            if (S == null) {
                break missingId;
            }

            id = R.id.T;
            ImageView T = ViewBindings.findChildViewById(rootView, id);
            if (T == null) {
                break missingId;
            }

            id = R.id.V;
            ImageView V = ViewBindings.findChildViewById(rootView, id);
            if (V == null) {
                break missingId;
            }

            // Example: if every earlier lookup succeeds and the layout has no add_banner_view, id
            // keeps this value, the break fires, and the exception message ends in
            // id/add_banner_view; the views already found are dropped with the stack frame.
            id = R.id.add_banner_view;
            ImageView addBannerView = ViewBindings.findChildViewById(rootView, id);
            if (addBannerView == null) {
                break missingId;
            }

            id = R.id.animated_panel;
            LinearLayout animatedPanel = ViewBindings.findChildViewById(rootView, id);
            if (animatedPanel == null) {
                break missingId;
            }

            // Audio, image and video each bring a count text, a list, a list layout and a recycler
            // view under separate ids, and bind demands every one of them even if a screen shows
            // only one group.
            id = R.id.audio_count_text;
            TextView audioCountText = ViewBindings.findChildViewById(rootView, id);
            if (audioCountText == null) {
                break missingId;
            }

            id = R.id.audio_list;
            RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
            if (audioList == null) {
                break missingId;
            }

            id = R.id.audio_list_layout;
            LinearLayout audioListLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioListLayout == null) {
                break missingId;
            }

            id = R.id.audio_recycler_view;
            RecyclerView audioRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (audioRecyclerView == null) {
                break missingId;
            }

            id = R.id.banner_layout;
            FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.blur_view;
            ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // The id here is bottomlayout in lower case while the field is bottomLayout, so when
            // either name changes, the other must be checked by hand.
            id = R.id.bottomlayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_full;
            TextView btnFull = ViewBindings.findChildViewById(rootView, id);
            if (btnFull == null) {
                break missingId;
            }

            id = R.id.btn_normal;
            TextView btnNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnNormal == null) {
                break missingId;
            }

            id = R.id.cb_show_icons;
            // findChildViewById is generic, so an implicit cast to CheckBox happens at this
            // assignment; a plain Button under cb_show_icons would pass a null check it never
            // reaches and throw ClassCastException here instead.
            CheckBox cbShowIcons = ViewBindings.findChildViewById(rootView, id);
            if (cbShowIcons == null) {
                break missingId;
            }

            id = R.id.check_list_button;
            ImageView checkListButton = ViewBindings.findChildViewById(rootView, id);
            if (checkListButton == null) {
                break missingId;
            }

            id = R.id.collapsed_menu_icon;
            ImageView collapsedMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (collapsedMenuIcon == null) {
                break missingId;
            }

            id = R.id.comment_input;
            // TOYInputLayout comes from this app's widget package; the view under comment_input
            // must be that class or a subclass, or this assignment throws ClassCastException.
            TOYInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.content_tab_layout;
            LinearLayout contentTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentTabLayout == null) {
                break missingId;
            }

            id = R.id.delete_bar;
            LinearLayout deleteBar = ViewBindings.findChildViewById(rootView, id);
            if (deleteBar == null) {
                break missingId;
            }

            id = R.id.delete_button;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_icon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.detail_menu;
            ImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
            if (detailMenu == null) {
                break missingId;
            }

            id = R.id.detail_recycler_view;
            RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (detailRecyclerView == null) {
                break missingId;
            }

            id = R.id.details_mask;
            // Because the variable is typed View, the implicit cast here succeeds for any found
            // view; only absence of the id can stop bind at this step.
            View detailsMask = ViewBindings.findChildViewById(rootView, id);
            if (detailsMask == null) {
                break missingId;
            }

            id = R.id.details_recycler;
            RecyclerView detailsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (detailsRecycler == null) {
                break missingId;
            }

            id = R.id.edit_menu_view;
            ImageView editMenuView = ViewBindings.findChildViewById(rootView, id);
            if (editMenuView == null) {
                break missingId;
            }

            id = R.id.edit_mode_button;
            ImageView editModeButton = ViewBindings.findChildViewById(rootView, id);
            if (editModeButton == null) {
                break missingId;
            }

            // This id is written emptyLayout in camel case, unlike most ids here, and the lookup
            // matches that spelling exactly; it sorts before empty_resource_view because capital L
            // comes before the underscore.
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_resource_view;
            TextView emptyResourceView = ViewBindings.findChildViewById(rootView, id);
            if (emptyResourceView == null) {
                break missingId;
            }

            id = R.id.empty_text_view;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.expanded_menu_icon;
            ImageView expandedMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandedMenuIcon == null) {
                break missingId;
            }

            id = R.id.first_menu_icon;
            ImageView firstMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstMenuIcon == null) {
                break missingId;
            }

            id = R.id.first_tab;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.h;
            LottieAnimationView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.icons_layout;
            LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconsLayout == null) {
                break missingId;
            }

            id = R.id.image_count_text;
            TextView imageCountText = ViewBindings.findChildViewById(rootView, id);
            if (imageCountText == null) {
                break missingId;
            }

            id = R.id.image_list;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.image_list_layout;
            LinearLayout imageListLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageListLayout == null) {
                break missingId;
            }

            id = R.id.image_recycler_view;
            RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.intercept_layout;
            // A SlideContentLayout nested deep inside other containers still matches, since the
            // search covers the whole subtree below rootView, not just its direct children.
            SlideContentLayout interceptLayout = ViewBindings.findChildViewById(rootView, id);
            if (interceptLayout == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.j;
            TOYInputLayout j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.layout_switch;
            LayoutSwitchView layoutSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitch == null) {
                break missingId;
            }

            id = R.id.like_animation_view;
            // LottieAnimationView comes from the Lottie library; the view under
            // like_animation_view must be one, or a subclass, or the assignment throws.
            LottieAnimationView likeAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimationView == null) {
                break missingId;
            }

            id = R.id.like_button;
            ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.list_blur_view;
            ShapeBlurView listBlurView = ViewBindings.findChildViewById(rootView, id);
            if (listBlurView == null) {
                break missingId;
            }

            // If two views in the tree share list_recycler_view, the search returns the first one
            // met while walking the children in order, and the other is never bound.
            id = R.id.list_recycler_view;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            id = R.id.m;
            View m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }

            id = R.id.mask_view;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.media_layout;
            LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaLayout == null) {
                break missingId;
            }

            id = R.id.menu_icon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.my_link_button;
            TextView myLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (myLinkButton == null) {
                break missingId;
            }

            id = R.id.my_link_more_button;
            TextView myLinkMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (myLinkMoreButton == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.page_indicator_text;
            TextView pageIndicatorText = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorText == null) {
                break missingId;
            }

            id = R.id.pager_empty_view;
            TextView pagerEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (pagerEmptyView == null) {
                break missingId;
            }

            // pager_recycler_view is found by its own id before pager_view; whether it sits inside
            // the pager FrameLayout makes no difference to bind.
            id = R.id.pager_recycler_view;
            RecyclerView pagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerRecyclerView == null) {
                break missingId;
            }

            id = R.id.pager_view;
            FrameLayout pagerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerView == null) {
                break missingId;
            }

            id = R.id.panel_blur_view;
            ShapeBlurView panelBlurView = ViewBindings.findChildViewById(rootView, id);
            if (panelBlurView == null) {
                break missingId;
            }

            id = R.id.r;
            RecyclerView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }

            id = R.id.resources_layout;
            LinearLayout resourcesLayout = ViewBindings.findChildViewById(rootView, id);
            if (resourcesLayout == null) {
                break missingId;
            }

            id = R.id.resources_recycler;
            RecyclerView resourcesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (resourcesRecycler == null) {
                break missingId;
            }

            id = R.id.rv_audio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            // rv_media and media_layout are independent lookups; finding the layout does not imply
            // that the recycler view inside it is present.
            id = R.id.rv_media;
            RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvMedia == null) {
                break missingId;
            }

            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.s;
            LinearLayout s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            SlideContentLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.second_menu_icon;
            ImageView secondMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondMenuIcon == null) {
                break missingId;
            }

            // first_tab, second_tab and third_tab are each searched separately, in id-name order:
            // first_tab comes with the f ids much earlier, second_tab here among the s ids, and
            // third_tab later among the t ids.
            id = R.id.second_tab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            id = R.id.selected_count_text;
            TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }

            id = R.id.send_comment;
            TextView sendComment = ViewBindings.findChildViewById(rootView, id);
            if (sendComment == null) {
                break missingId;
            }

            id = R.id.t;
            LinearLayout t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = R.id.tag_input_view;
            TOYInputLayout tagInputView = ViewBindings.findChildViewById(rootView, id);
            if (tagInputView == null) {
                break missingId;
            }

            id = R.id.tag_menu_icon;
            ImageView tagMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagMenuIcon == null) {
                break missingId;
            }

            id = R.id.third_tab;
            TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
            if (thirdTab == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            // The camel-case id titleLayout sorts before title_action_view and title_bar, so a
            // layout missing all three reports titleLayout.
            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_action_view;
            ImageView titleActionView = ViewBindings.findChildViewById(rootView, id);
            if (titleActionView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.toggle_menu_button;
            ImageView toggleMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleMenuButton == null) {
                break missingId;
            }

            id = R.id.tool_layout;
            LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolLayout == null) {
                break missingId;
            }

            id = R.id.tv_audio_tab;
            TextView tvAudioTab = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTab == null) {
                break missingId;
            }

            // tv_end_node is searched before tv_start_node purely because of id-name order, so a
            // layout lacking both reports tv_end_node.
            id = R.id.tv_end_node;
            TextView tvEndNode = ViewBindings.findChildViewById(rootView, id);
            if (tvEndNode == null) {
                break missingId;
            }

            id = R.id.tv_image_tab;
            TextView tvImageTab = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTab == null) {
                break missingId;
            }

            id = R.id.tv_selected_count;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            id = R.id.tv_start_node;
            TextView tvStartNode = ViewBindings.findChildViewById(rootView, id);
            if (tvStartNode == null) {
                break missingId;
            }

            id = R.id.tv_video_tab;
            TextView tvVideoTab = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTab == null) {
                break missingId;
            }

            id = R.id.u;
            LinearLayout u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }

            id = R.id.video_count_text;
            TextView videoCountText = ViewBindings.findChildViewById(rootView, id);
            if (videoCountText == null) {
                break missingId;
            }

            id = R.id.video_list;
            RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }

            id = R.id.video_list_layout;
            LinearLayout videoListLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoListLayout == null) {
                break missingId;
            }

            // video_recycler_view is the last of the media-group lookups; it must exist even when
            // video_list and rv_video are also present.
            id = R.id.video_recycler_view;
            RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (videoRecyclerView == null) {
                break missingId;
            }

            id = R.id.x;
            LinearLayout x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }

            id = R.id.y;
            TextView y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }

            id = R.id.z;
            ImageView z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }

            // The arguments mirror the constructor's parameter list one for one. The cast to
            // ConstraintLayout runs only after every lookup has passed, so a wrong root type shows
            // up as ClassCastException rather than as the missing-view error.
            return new LinkEditActivityExploreDetailsBinding((ConstraintLayout) rootView, A, C, D, I, K, L, M, N, O, S, T, V, addBannerView, animatedPanel, audioCountText, audioList, audioListLayout, audioRecyclerView, bannerLayout, blurView, bottomLayout, btnFull, btnNormal, cbShowIcons, checkListButton, collapsedMenuIcon, commentInput, commentLayout, contentTabLayout, deleteBar, deleteButton, deleteIcon, detailMenu, detailRecyclerView, detailsMask, detailsRecycler, editMenuView, editModeButton, emptyLayout, emptyResourceView, emptyTextView, emptyView, expandedMenuIcon, firstMenuIcon, firstTab, footerView, h, headerLayout, hintView, iconsLayout, imageCountText, imageList, imageListLayout, imageRecyclerView, interceptLayout, ivCheck, j, layoutSwitch, likeAnimationView, likeButton, listBlurView, listRecyclerView, m, maskView, mediaLayout, menuIcon, myLinkButton, myLinkMoreButton, pageIndicator, pageIndicatorText, pagerEmptyView, pagerRecyclerView, pagerView, panelBlurView, r, resourcesLayout, resourcesRecycler, rvAudio, rvImage, rvMedia, rvVideo, s, scrollLayout, secondMenuIcon, secondTab, selectedCountText, sendComment, t, tagInputView, tagMenuIcon, thirdTab, tipLayout, titleLayout, titleActionView, titleBar, toggleMenuButton, toolLayout, tvAudioTab, tvEndNode, tvImageTab, tvSelectedCount, tvStartNode, tvVideoTab, u, videoCountText, videoList, videoListLayout, videoRecyclerView, x, y, z);
        }
        // getResourceName yields package:type/entry, for example package:id/tv_video_tab when
        // tv_video_tab was the first absent view; it throws Resources.NotFoundException itself if
        // id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object escapes on this path, so the caller gets either a holder with every
        // field set or this exception carrying the missing view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
