/*
 * Gathers the views of the activity_new_node_details layout, whose root is a SmartRefreshLayout,
 * into one object of final fields. bind runs 47 required id lookups in a fixed order, wraps the
 * skeletonView child in its own nested binding, and hands the results to the constructor; a
 * missing child aborts with a NullPointerException naming its id. The constructor stores the
 * views, searches the root again for three title-bar views, and sets a group of extra fields that
 * are second names for views it already holds. There is no inflate method, so the caller supplies
 * an already inflated tree.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_new_node_details layout.
 */
public final class ActivityNewNodeDetailsBinding implements ViewBinding {
    /**
     * Top of the tree; bind stores the same object here and in refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Bound to the appbarLayout id; the same object is also exposed as appBarLayout.
     */
    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ConstraintLayout clNodeNarrative;

    /**
     * The same object is also exposed as tipLayout.
     */
    @NonNull
    public final ConstraintLayout clTab;

    /**
     * The same object is also exposed as editButton.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ImageView ivClose;

    /**
     * The same object is also exposed as tagsButton.
     */
    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMore2;

    /**
     * The same object is also exposed as addButton.
     */
    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivShare2;

    /**
     * The same object is also exposed as likeAnimView.
     */
    @NonNull
    public final LottieAnimationView lavLike;

    @NonNull
    public final LinearLayout llLinkClone;

    @NonNull
    public final LinearLayout llNodeOrigin;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout rlAdd;

    /**
     * The same object is also exposed as bottomPanel.
     */
    @NonNull
    public final RelativeLayout rlAddPage;

    @NonNull
    public final RelativeLayout rlClone;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final RelativeLayout rlLike;

    @NonNull
    public final RelativeLayout rlLink;

    @NonNull
    public final RecyclerView rvNodeArticle;

    @NonNull
    public final RecyclerView rvNodeLinkBase;

    @NonNull
    public final RecyclerView rvNodeNarrative;

    /**
     * A nested binding rather than a view, built in bind by passing the child with id skeletonView
     * to ActivityNodeDetailSkeletonBinding.bind.
     */
    @NonNull
    public final ActivityNodeDetailSkeletonBinding skeletonView;

    /**
     * Same object as rootView; bind obtains it by casting the root instead of by an id lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The same object is also exposed as tagFlowLayout.
     */
    @NonNull
    public final ToyFlowLayout2 tflTagList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed only as View, so callers can change visibility or layout but need a cast for anything
     * type-specific.
     */
    @NonNull
    public final View topViewSkeletonView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddArticle;

    @NonNull
    public final TextView tvAddLink;

    @NonNull
    public final TextView tvAddTag;

    @NonNull
    public final TextView tvArticleCountNum;

    @NonNull
    public final TextView tvCommentCount;

    /**
     * The same object is also exposed as likeCountText.
     */
    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvLinkCountNum;

    @NonNull
    public final TextView tvMoreCloneInfo;

    @NonNull
    public final TextView tvNarrativeCountNum;

    @NonNull
    public final TextView tvNodeName;

    @NonNull
    public final TextView tvNodeOrigin;

    @NonNull
    public final TextView tvTagCountNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUploadMedia;

    @NonNull
    public final ViewPager viewPager;

    /**
     * headerLayout, titleBarBackground and titleText are not constructor parameters; the
     * constructor fills them by searching rootView for rl_title_bar, rl_title_bar2 and tv_title2.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout titleBarBackground;

    @NonNull
    public final TextView titleText;

    /**
     * editButton and the fields after it add no views: each is set to a view already held in
     * another field, so both names refer to one object.
     */
    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView tagsButton;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final ConstraintLayout tipLayout;

    @NonNull
    public final LottieAnimationView likeAnimView;

    @NonNull
    public final ToyFlowLayout2 tagFlowLayout;

    /**
     * Differs from appbarLayout only in the case of one letter; both refer to the same
     * AppBarLayout.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView likeCountText;

    /**
     * Takes every view bind found except the three title-bar views and the derived aliases, and
     * stores each argument in the field of the same name.
     */
    public ActivityNewNodeDetailsBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clNodeNarrative,
            @NonNull ConstraintLayout clTab, @NonNull ImageView ivBack, @NonNull ImageView ivBack2,
            @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull ImageView ivMore2,
            @NonNull ImageView ivShare, @NonNull ImageView ivShare2,
            @NonNull LottieAnimationView lavLike, @NonNull LinearLayout llLinkClone,
            @NonNull LinearLayout llNodeOrigin, @NonNull NestedScrollView scrollView,
            @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlAddPage,
            @NonNull RelativeLayout rlClone, @NonNull RelativeLayout rlComment,
            @NonNull RelativeLayout rlLike, @NonNull RelativeLayout rlLink,
            @NonNull RecyclerView rvNodeArticle, @NonNull RecyclerView rvNodeLinkBase,
            @NonNull RecyclerView rvNodeNarrative,
            @NonNull ActivityNodeDetailSkeletonBinding skeletonView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
            @NonNull ToyFlowLayout2 tflTagList, @NonNull Toolbar toolbar,
            @NonNull View topViewSkeletonView, @NonNull TextView tvAdd,
            @NonNull TextView tvAddArticle, @NonNull TextView tvAddLink, @NonNull TextView tvAddTag,
            @NonNull TextView tvArticleCountNum, @NonNull TextView tvCommentCount,
            @NonNull TextView tvLikeCount, @NonNull TextView tvLinkCountNum,
            @NonNull TextView tvMoreCloneInfo, @NonNull TextView tvNarrativeCountNum,
            @NonNull TextView tvNodeName, @NonNull TextView tvNodeOrigin,
            @NonNull TextView tvTagCountNum, @NonNull TextView tvTitle,
            @NonNull TextView tvUploadMedia, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.clNodeNarrative = clNodeNarrative;
        this.clTab = clTab;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivMore2 = ivMore2;
        this.ivShare = ivShare;
        this.ivShare2 = ivShare2;
        this.lavLike = lavLike;
        this.llLinkClone = llLinkClone;
        this.llNodeOrigin = llNodeOrigin;
        this.scrollView = scrollView;
        this.rlAdd = rlAdd;
        this.rlAddPage = rlAddPage;
        this.rlClone = rlClone;
        this.rlComment = rlComment;
        this.rlLike = rlLike;
        this.rlLink = rlLink;
        this.rvNodeArticle = rvNodeArticle;
        this.rvNodeLinkBase = rvNodeLinkBase;
        this.rvNodeNarrative = rvNodeNarrative;
        this.skeletonView = skeletonView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tflTagList = tflTagList;
        this.toolbar = toolbar;
        this.topViewSkeletonView = topViewSkeletonView;
        this.tvAdd = tvAdd;
        this.tvAddArticle = tvAddArticle;
        this.tvAddLink = tvAddLink;
        this.tvAddTag = tvAddTag;
        this.tvArticleCountNum = tvArticleCountNum;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvLinkCountNum = tvLinkCountNum;
        this.tvMoreCloneInfo = tvMoreCloneInfo;
        this.tvNarrativeCountNum = tvNarrativeCountNum;
        this.tvNodeName = tvNodeName;
        this.tvNodeOrigin = tvNodeOrigin;
        this.tvTagCountNum = tvTagCountNum;
        this.tvTitle = tvTitle;
        this.tvUploadMedia = tvUploadMedia;
        this.viewPager = viewPager;
        // Looked up afresh from rootView instead of taken as arguments; bind has already confirmed
        // that all three ids exist under this root before it calls the constructor.
        this.headerLayout = ViewBindings.findChildViewById(rootView, R.id.rl_title_bar);
        this.titleBarBackground = ViewBindings.findChildViewById(rootView, R.id.rl_title_bar2);
        this.titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title2);
        // Alias block: editButton is ivBack, addButton is ivShare, tagsButton is ivMore,
        // bottomPanel is rlAddPage, tipLayout is clTab, and the last four mirror the like
        // animation, tag list, app bar and like count fields.
        this.editButton = ivBack;
        this.addButton = ivShare;
        this.tagsButton = ivMore;
        this.bottomPanel = rlAddPage;
        this.tipLayout = clTab;
        this.likeAnimView = lavLike;
        this.tagFlowLayout = tflTagList;
        this.appBarLayout = appbarLayout;
        this.likeCountText = tvLikeCount;
    }

    /**
     * Returns the SmartRefreshLayout root, the same object as refreshLayout.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Searches only below rootView: ViewBindings.findChildViewById walks the root's children, so
     * an id on the root itself would not match.
     */
    @NonNull
    public static ActivityNewNodeDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that, after a break out of the block, it names the
        // view that was missing.
        int id;
        // Lookups run top to bottom and stop at the first null; for example, if ivShare2 is
        // absent, id is left as R.id.iv_share2, no later view is searched for, and the code after
        // the block throws.
        missingId: {
            id = R.id.appbarLayout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            id = R.id.cl_node_narrative;
            ConstraintLayout clNodeNarrative = ViewBindings.findChildViewById(rootView, id);
            if (clNodeNarrative == null) {
                break missingId;
            }
            id = R.id.cl_tab;
            ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
            if (clTab == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_back2;
            ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack2 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_more2;
            ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMore2 == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_share2;
            ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
            if (ivShare2 == null) {
                break missingId;
            }
            id = R.id.lav_like;
            LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
            if (lavLike == null) {
                break missingId;
            }
            id = R.id.ll_link_clone;
            LinearLayout llLinkClone = ViewBindings.findChildViewById(rootView, id);
            if (llLinkClone == null) {
                break missingId;
            }
            id = R.id.ll_node_origin;
            LinearLayout llNodeOrigin = ViewBindings.findChildViewById(rootView, id);
            if (llNodeOrigin == null) {
                break missingId;
            }
            // The layout id nsv_node_detail differs from the field name scrollView, so search the
            // layout for nsv_node_detail when tracing this view.
            id = R.id.nsv_node_detail;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.rl_add;
            RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlAdd == null) {
                break missingId;
            }
            id = R.id.rl_add_page;
            RelativeLayout rlAddPage = ViewBindings.findChildViewById(rootView, id);
            if (rlAddPage == null) {
                break missingId;
            }
            id = R.id.rl_clone;
            RelativeLayout rlClone = ViewBindings.findChildViewById(rootView, id);
            if (rlClone == null) {
                break missingId;
            }
            id = R.id.rl_comment;
            RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
            if (rlComment == null) {
                break missingId;
            }
            id = R.id.rl_like;
            RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
            if (rlLike == null) {
                break missingId;
            }
            id = R.id.rl_link;
            RelativeLayout rlLink = ViewBindings.findChildViewById(rootView, id);
            if (rlLink == null) {
                break missingId;
            }
            id = R.id.rv_node_article;
            RecyclerView rvNodeArticle = ViewBindings.findChildViewById(rootView, id);
            if (rvNodeArticle == null) {
                break missingId;
            }
            id = R.id.rv_node_link_base;
            RecyclerView rvNodeLinkBase = ViewBindings.findChildViewById(rootView, id);
            if (rvNodeLinkBase == null) {
                break missingId;
            }
            id = R.id.rv_node_narrative;
            RecyclerView rvNodeNarrative = ViewBindings.findChildViewById(rootView, id);
            if (rvNodeNarrative == null) {
                break missingId;
            }
            // Found as a plain View because only its nested binding is stored; the null check
            // comes first so the nested bind always receives a view.
            id = R.id.skeletonView;
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }
            // Delegates to ActivityNodeDetailSkeletonBinding.bind; any exception it throws passes
            // straight out of this method, since it does not go through the missingId break.
            ActivityNodeDetailSkeletonBinding binding_skeletonView = ActivityNodeDetailSkeletonBinding.bind(skeletonView);
            // The cast happens partway through the lookups, so a root that is not a
            // SmartRefreshLayout fails here with ClassCastException before tab_layout and the
            // later ids are checked.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tfl_tag_list;
            ToyFlowLayout2 tflTagList = ViewBindings.findChildViewById(rootView, id);
            if (tflTagList == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Like skeletonView, this is found as a plain View, but it is stored as it is, without
            // a nested binding.
            id = R.id.topView_skeletonView;
            View topViewSkeletonView = ViewBindings.findChildViewById(rootView, id);
            if (topViewSkeletonView == null) {
                break missingId;
            }
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }
            id = R.id.tv_add_article;
            TextView tvAddArticle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddArticle == null) {
                break missingId;
            }
            id = R.id.tv_add_link;
            TextView tvAddLink = ViewBindings.findChildViewById(rootView, id);
            if (tvAddLink == null) {
                break missingId;
            }
            id = R.id.tv_add_tag;
            TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTag == null) {
                break missingId;
            }
            id = R.id.tv_article_count_num;
            TextView tvArticleCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCountNum == null) {
                break missingId;
            }
            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }
            id = R.id.tv_link_count_num;
            TextView tvLinkCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkCountNum == null) {
                break missingId;
            }
            id = R.id.tv_more_clone_info;
            TextView tvMoreCloneInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreCloneInfo == null) {
                break missingId;
            }
            id = R.id.tv_narrative_count_num;
            TextView tvNarrativeCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNarrativeCountNum == null) {
                break missingId;
            }
            id = R.id.tv_node_name;
            TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeName == null) {
                break missingId;
            }
            id = R.id.tv_node_origin;
            TextView tvNodeOrigin = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeOrigin == null) {
                break missingId;
            }
            id = R.id.tv_tag_count_num;
            TextView tvTagCountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTagCountNum == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_upload_media;
            TextView tvUploadMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadMedia == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // bind requires rl_title_bar, rl_title_bar2 and tv_title2 to exist just like the other
            // ids, and a missing one throws the same NullPointerException; the constructor then
            // finds them again itself.
            id = R.id.rl_title_bar;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.rl_title_bar2;
            RelativeLayout titleBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBackground == null) {
                break missingId;
            }
            id = R.id.tv_title2;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter order exactly; long runs of
            // neighbours share a type, such as the TextViews, so a swap would still compile and
            // bind the wrong view.
            return new ActivityNewNodeDetailsBinding((SmartRefreshLayout) rootView, appbarLayout,
                    clNodeNarrative, clTab, ivBack, ivBack2, ivClose, ivMore, ivMore2, ivShare,
                    ivShare2, lavLike, llLinkClone, llNodeOrigin, scrollView, rlAdd, rlAddPage,
                    rlClone, rlComment, rlLike, rlLink, rvNodeArticle, rvNodeLinkBase,
                    rvNodeNarrative, binding_skeletonView, refreshLayout, tabLayout, tflTagList,
                    toolbar, topViewSkeletonView, tvAdd, tvAddArticle, tvAddLink, tvAddTag,
                    tvArticleCountNum, tvCommentCount, tvLikeCount, tvLinkCountNum, tvMoreCloneInfo,
                    tvNarrativeCountNum, tvNodeName, tvNodeOrigin, tvTagCountNum, tvTitle,
                    tvUploadMedia, viewPager);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
