/*
 * Binds the activity_new_link_details layout, whose root is a FrameLayout, to typed references for
 * its NestedScrollView, a ViewPager with a TabLayout, text and layout views, tag flow layouts,
 * owner controls, title bar, comment and like controls and skeleton placeholders. inflate builds
 * the tree from the layout resource and passes its root to bind. bind looks up every required
 * child by id in a fixed order, builds a nested ActivityLinkDetailSkeletonBinding, and only then
 * calls the constructor. The constructor stores each found view and fills four more fields with
 * views it already holds, so those names share objects. A missing id ends binding with a
 * NullPointerException that names it.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;
import com.google.android.material.tabs.TabLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Binding for the activity_new_link_details layout.
 */
public final class ActivityNewLinkDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to FrameLayout only in its final step, so a
     * root of another type fails there, after all lookups have succeeded.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The ViewPager and the TabLayout below are only stored here. This class sets up no adapter
     * and no link between them, so callers must connect them.
     */
    @NonNull
    public final ViewPager vpLinkMedia;

    @NonNull
    public final TabLayout tlLinkMedia;

    @NonNull
    public final TextView tvNodeName1;

    @NonNull
    public final TextView firstNodeText;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView secondNodeText;

    @NonNull
    public final TextView tvAssociateWith;

    @NonNull
    public final LinearLayout llLinkContent;

    @NonNull
    public final TextView tvDescribeContent;

    @NonNull
    public final TextView tvDescribeTime;

    /**
     * The same object is also stored in swipeLayout, so either field reaches this one
     * EasySwipeMenuLayout.
     */
    @NonNull
    public final EasySwipeMenuLayout esmLinkContentOwn;

    @NonNull
    public final LinearLayout llLinkContentOwn;

    @NonNull
    public final TextView tvDescribeContentOwn;

    @NonNull
    public final TextView tvDescribeTimeOwn;

    @NonNull
    public final FrameLayout flRightDeleteOwn;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvTagCountNum;

    @NonNull
    public final LinearLayout tagTipLayout;

    /**
     * The same object is also stored in tagFlowLayout.
     */
    @NonNull
    public final ToyFlowLayout2 tflTagList;

    @NonNull
    public final LinearLayout ownerLayout;

    @NonNull
    public final TextView addText;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView ownerActionButton;

    @NonNull
    public final ImageView ownerMenuButton;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMediaLib;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout moreLayout;

    @NonNull
    public final TextView tipsView;

    @NonNull
    public final RelativeLayout commentButton;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final RelativeLayout likeButton;

    /**
     * This one LottieAnimationView is also stored in loadingView and likeAnimationView. Any change
     * made to it through one of those names affects the view seen through the others.
     */
    @NonNull
    public final LottieAnimationView lavLike;

    @NonNull
    public final TextView tvLikeCount;

    /**
     * Typed as a plain View, so any widget class with this id is accepted and its lookup cannot
     * throw a ClassCastException.
     */
    @NonNull
    public final View topViewSkeletonView;

    /**
     * A nested binding built from the view found under R.id.skeletonView, not that view itself.
     */
    @NonNull
    public final ActivityLinkDetailSkeletonBinding skeletonView;

    /**
     * swipeLayout, loadingView, likeAnimationView and tagFlowLayout have no constructor parameters
     * of their own. The constructor fills them from esmLinkContentOwn, from lavLike (used twice)
     * and from tflTagList.
     */
    @NonNull
    public final EasySwipeMenuLayout swipeLayout;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final LottieAnimationView likeAnimationView;

    @NonNull
    public final ToyFlowLayout2 tagFlowLayout;

    public ActivityNewLinkDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrollView scrollView, @NonNull ViewPager vpLinkMedia,
            @NonNull TabLayout tlLinkMedia, @NonNull TextView tvNodeName1,
            @NonNull TextView firstNodeText, @NonNull ImageView moreButton,
            @NonNull TextView secondNodeText, @NonNull TextView tvAssociateWith,
            @NonNull LinearLayout llLinkContent, @NonNull TextView tvDescribeContent,
            @NonNull TextView tvDescribeTime, @NonNull EasySwipeMenuLayout esmLinkContentOwn,
            @NonNull LinearLayout llLinkContentOwn, @NonNull TextView tvDescribeContentOwn,
            @NonNull TextView tvDescribeTimeOwn, @NonNull FrameLayout flRightDeleteOwn,
            @NonNull LinearLayout inputLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView tvTagCountNum, @NonNull LinearLayout tagTipLayout,
            @NonNull ToyFlowLayout2 tflTagList, @NonNull LinearLayout ownerLayout,
            @NonNull TextView addText, @NonNull ImageView addButton,
            @NonNull ImageView ownerActionButton, @NonNull ImageView ownerMenuButton,
            @NonNull RelativeLayout rlTitleBar, @NonNull ImageView ivBack,
            @NonNull ImageView ivMediaLib, @NonNull ImageView ivShare, @NonNull ImageView ivMore,
            @NonNull LinearLayout moreLayout, @NonNull TextView tipsView,
            @NonNull RelativeLayout commentButton, @NonNull TextView tvCommentCount,
            @NonNull RelativeLayout likeButton, @NonNull LottieAnimationView lavLike,
            @NonNull TextView tvLikeCount, @NonNull View topViewSkeletonView,
            @NonNull ActivityLinkDetailSkeletonBinding skeletonView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.vpLinkMedia = vpLinkMedia;
        this.tlLinkMedia = tlLinkMedia;
        this.tvNodeName1 = tvNodeName1;
        this.firstNodeText = firstNodeText;
        this.moreButton = moreButton;
        this.secondNodeText = secondNodeText;
        this.tvAssociateWith = tvAssociateWith;
        this.llLinkContent = llLinkContent;
        this.tvDescribeContent = tvDescribeContent;
        this.tvDescribeTime = tvDescribeTime;
        this.esmLinkContentOwn = esmLinkContentOwn;
        this.llLinkContentOwn = llLinkContentOwn;
        this.tvDescribeContentOwn = tvDescribeContentOwn;
        this.tvDescribeTimeOwn = tvDescribeTimeOwn;
        this.flRightDeleteOwn = flRightDeleteOwn;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.tvTagCountNum = tvTagCountNum;
        this.tagTipLayout = tagTipLayout;
        this.tflTagList = tflTagList;
        this.ownerLayout = ownerLayout;
        this.addText = addText;
        this.addButton = addButton;
        this.ownerActionButton = ownerActionButton;
        this.ownerMenuButton = ownerMenuButton;
        this.rlTitleBar = rlTitleBar;
        this.ivBack = ivBack;
        this.ivMediaLib = ivMediaLib;
        this.ivShare = ivShare;
        this.ivMore = ivMore;
        this.moreLayout = moreLayout;
        this.tipsView = tipsView;
        this.commentButton = commentButton;
        this.tvCommentCount = tvCommentCount;
        this.likeButton = likeButton;
        this.lavLike = lavLike;
        this.tvLikeCount = tvLikeCount;
        this.topViewSkeletonView = topViewSkeletonView;
        this.skeletonView = skeletonView;
        // These four fields read constructor parameters rather than other fields, so their order
        // relative to the assignments above does not affect the result. For example, loadingView
        // and likeAnimationView both end up holding the lavLike argument.
        this.swipeLayout = esmLinkContentOwn;
        this.loadingView = lavLike;
        this.likeAnimationView = lavLike;
        this.tagFlowLayout = tflTagList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned tree is attached nowhere
     * and the root element's layout_ attributes have no parent to resolve against. The caller must
     * add getRoot() to a window or parent.
     */
    @NonNull
    public static ActivityNewLinkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_new_link_details, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityNewLinkDetailsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that, after any break, it still names the id whose
        // lookup returned null.
        int id;
        // Each step sets id and then breaks out on null. Success returns from inside the block, so
        // reaching the code after it always means a missing view. For example, if both
        // vp_link_media and like_button are absent, checking stops at vp_link_media, and only that
        // name appears in the message.
        missingId: {
            id = R.id.scrollView;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches. Because the generic result is assigned to a typed local, a view with this
            // id but another class throws a ClassCastException rather than returning null.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.vp_link_media;
            ViewPager vpLinkMedia = ViewBindings.findChildViewById(rootView, id);
            if (vpLinkMedia == null) {
                break missingId;
            }
            id = R.id.tl_link_media;
            TabLayout tlLinkMedia = ViewBindings.findChildViewById(rootView, id);
            if (tlLinkMedia == null) {
                break missingId;
            }
            id = R.id.tv_node_name1;
            TextView tvNodeName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeName1 == null) {
                break missingId;
            }
            id = R.id.first_node_text;
            TextView firstNodeText = ViewBindings.findChildViewById(rootView, id);
            if (firstNodeText == null) {
                break missingId;
            }
            id = R.id.more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.second_node_text;
            TextView secondNodeText = ViewBindings.findChildViewById(rootView, id);
            if (secondNodeText == null) {
                break missingId;
            }
            id = R.id.tv_associate_with;
            TextView tvAssociateWith = ViewBindings.findChildViewById(rootView, id);
            if (tvAssociateWith == null) {
                break missingId;
            }
            id = R.id.ll_link_content;
            LinearLayout llLinkContent = ViewBindings.findChildViewById(rootView, id);
            if (llLinkContent == null) {
                break missingId;
            }
            id = R.id.tv_describe_content;
            TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribeContent == null) {
                break missingId;
            }
            id = R.id.tv_describe_time;
            TextView tvDescribeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribeTime == null) {
                break missingId;
            }
            // Found once here; the constructor later puts this same object into both
            // esmLinkContentOwn and swipeLayout.
            id = R.id.esm_link_content_own;
            EasySwipeMenuLayout esmLinkContentOwn = ViewBindings.findChildViewById(rootView, id);
            if (esmLinkContentOwn == null) {
                break missingId;
            }
            id = R.id.ll_link_content_own;
            LinearLayout llLinkContentOwn = ViewBindings.findChildViewById(rootView, id);
            if (llLinkContentOwn == null) {
                break missingId;
            }
            id = R.id.tv_describe_content_own;
            TextView tvDescribeContentOwn = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribeContentOwn == null) {
                break missingId;
            }
            id = R.id.tv_describe_time_own;
            TextView tvDescribeTimeOwn = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribeTimeOwn == null) {
                break missingId;
            }
            id = R.id.fl_right_delete_own;
            FrameLayout flRightDeleteOwn = ViewBindings.findChildViewById(rootView, id);
            if (flRightDeleteOwn == null) {
                break missingId;
            }
            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tv_tag_count_num;
            TextView tvTagCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTagCountNum == null) {
                break missingId;
            }
            id = R.id.tag_tip_layout;
            LinearLayout tagTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagTipLayout == null) {
                break missingId;
            }
            id = R.id.tfl_tag_list;
            // Found once; the constructor stores it under both tflTagList and tagFlowLayout.
            ToyFlowLayout2 tflTagList = ViewBindings.findChildViewById(rootView, id);
            if (tflTagList == null) {
                break missingId;
            }
            id = R.id.owner_layout;
            LinearLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownerLayout == null) {
                break missingId;
            }
            id = R.id.add_text;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }
            id = R.id.add_button;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.owner_action_button;
            ImageView ownerActionButton = ViewBindings.findChildViewById(rootView, id);
            if (ownerActionButton == null) {
                break missingId;
            }
            id = R.id.owner_menu_button;
            ImageView ownerMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (ownerMenuButton == null) {
                break missingId;
            }
            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_media_lib;
            ImageView ivMediaLib = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaLib == null) {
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
            id = R.id.more_layout;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }
            id = R.id.tips_view;
            TextView tipsView = ViewBindings.findChildViewById(rootView, id);
            if (tipsView == null) {
                break missingId;
            }
            id = R.id.comment_button;
            RelativeLayout commentButton = ViewBindings.findChildViewById(rootView, id);
            if (commentButton == null) {
                break missingId;
            }
            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }
            id = R.id.like_button;
            RelativeLayout likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }
            id = R.id.lav_like;
            // Found once; the constructor puts this instance into lavLike, loadingView and
            // likeAnimationView.
            LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
            if (lavLike == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }
            id = R.id.top_view_skeleton_view;
            // Only the presence of this view is checked; its class is not.
            View topViewSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (topViewSkeletonView == null) {
                break missingId;
            }
            id = R.id.skeletonView;
            // Found as a plain View and handed to the nested binding rather than stored directly.
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }
            // The nested bind runs only after every other lookup has passed, just before
            // construction. If it throws, the exception leaves this method uncaught and no
            // ActivityNewLinkDetailsBinding is created.
            ActivityLinkDetailSkeletonBinding binding_skeletonView = ActivityLinkDetailSkeletonBinding.bind(skeletonView);
            // The root is cast to FrameLayout only here, as the last step before the constructor
            // runs.
            return new ActivityNewLinkDetailsBinding((FrameLayout) rootView, scrollView,
                    vpLinkMedia, tlLinkMedia, tvNodeName1, firstNodeText, moreButton,
                    secondNodeText, tvAssociateWith, llLinkContent, tvDescribeContent,
                    tvDescribeTime, esmLinkContentOwn, llLinkContentOwn, tvDescribeContentOwn,
                    tvDescribeTimeOwn, flRightDeleteOwn, inputLayout, contentLayout, tvTagCountNum,
                    tagTipLayout, tflTagList, ownerLayout, addText, addButton, ownerActionButton,
                    ownerMenuButton, rlTitleBar, ivBack, ivMediaLib, ivShare, ivMore, moreLayout,
                    tipsView, commentButton, tvCommentCount, likeButton, lavLike, tvLikeCount,
                    topViewSkeletonView, binding_skeletonView);
        }
        // getResourceName turns the remembered id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
