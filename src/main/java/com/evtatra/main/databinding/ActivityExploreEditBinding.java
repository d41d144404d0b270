/*
 * Binds the activity_explore_edit layout. It exposes views for a back, save and more header, a
 * NestedScrollView, title and edit text, two RecyclerViews, a TOYInputLayout, comment list and
 * comment cover views, comment and like controls, and a nested skeleton binding. There is no
 * inflate method, so callers pass an already inflated root to bind. bind casts the root to
 * LinearLayout first, then looks up twenty-seven children by ID in order, throwing at the first
 * one missing. The skeleton view is wrapped by ActivityArticleEditSkeletonBinding.bind before the
 * constructor runs, and the constructor then fills eight alias fields that reuse four of the found
 * views.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binding for the activity_explore_edit layout.
 */
public final class ActivityExploreEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView. bind casts the root itself instead of finding a child, so no
     * separate ID is checked for it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so bind accepts a view of any class under view_line.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final TextView tvSuTitle;

    @NonNull
    public final EditText etEdit;

    @NonNull
    public final RecyclerView rvVideos;

    @NonNull
    public final RecyclerView tbIcon;

    /**
     * The same object as tagInput.
     */
    @NonNull
    public final TOYInputLayout llEdit;

    @NonNull
    public final LinearLayout cloneLayout;

    @NonNull
    public final LinearLayout llCommentList;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final RecyclerView rvComment;

    /**
     * A TOYEmptyLayout found by the ll_no_data ID. bind only stores it and does not set its
     * visibility.
     */
    @NonNull
    public final TOYEmptyLayout llNoData;

    @NonNull
    public final LinearLayout llCommentCover;

    @NonNull
    public final TextView tvCommentCover;

    @NonNull
    public final LinearLayout llIcon;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final RelativeLayout rlLike;

    @NonNull
    public final LottieAnimationView lavLike;

    @NonNull
    public final TextView tvLike;

    /**
     * Holds a nested binding, not a View. It is built by ActivityArticleEditSkeletonBinding.bind
     * from the view found under R.id.skeletonView.
     */
    @NonNull
    public final ActivityArticleEditSkeletonBinding skeletonView;

    /**
     * Alias of llEdit, the same TOYInputLayout object.
     */
    @NonNull
    public final TOYInputLayout tagInput;

    /**
     * likeAnimation and likeAnimView are both lavLike, so playing or pausing through any of the
     * three names acts on one LottieAnimationView.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final LottieAnimationView likeAnimView;

    /**
     * Also lavLike itself, typed LottieAnimationView. No separate view is looked up for it.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    /**
     * likeCountView and likeCountText both point to tvLike, so setting text through either changes
     * tvLike.
     */
    @NonNull
    public final TextView likeCountView;

    @NonNull
    public final TextView likeCountText;

    /**
     * contentView and editContainer both point to contentLayout, the child found under
     * R.id.contentLayout, and not to rootView.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout editContainer;

    public ActivityExploreEditBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvSave,
            @NonNull ImageView ivMore, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout llTitle,
            @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull TextView tvSuTitle,
            @NonNull EditText etEdit, @NonNull RecyclerView rvVideos, @NonNull RecyclerView tbIcon,
            @NonNull TOYInputLayout llEdit, @NonNull LinearLayout cloneLayout,
            @NonNull LinearLayout llCommentList, @NonNull TextView tvCommentCount,
            @NonNull RecyclerView rvComment, @NonNull TOYEmptyLayout llNoData,
            @NonNull LinearLayout llCommentCover, @NonNull TextView tvCommentCover,
            @NonNull LinearLayout llIcon, @NonNull RelativeLayout rlComment,
            @NonNull TextView tvComment, @NonNull RelativeLayout rlLike,
            @NonNull LottieAnimationView lavLike, @NonNull TextView tvLike,
            @NonNull ActivityArticleEditSkeletonBinding skeletonView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.ivMore = ivMore;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.tvSuTitle = tvSuTitle;
        this.etEdit = etEdit;
        this.rvVideos = rvVideos;
        this.tbIcon = tbIcon;
        this.llEdit = llEdit;
        this.cloneLayout = cloneLayout;
        this.llCommentList = llCommentList;
        this.tvCommentCount = tvCommentCount;
        this.rvComment = rvComment;
        this.llNoData = llNoData;
        this.llCommentCover = llCommentCover;
        this.tvCommentCover = tvCommentCover;
        this.llIcon = llIcon;
        this.rlComment = rlComment;
        this.tvComment = tvComment;
        this.rlLike = rlLike;
        this.lavLike = lavLike;
        this.tvLike = tvLike;
        this.skeletonView = skeletonView;
        // Aliases are assigned from parameters already stored above, so each one always holds the
        // same reference as its primary field.
        this.tagInput = llEdit;
        this.likeAnimation = lavLike;
        this.likeAnimView = lavLike;
        this.progressBar = lavLike;
        this.likeCountView = tvLike;
        this.likeCountText = tvLike;
        this.contentView = contentLayout;
        this.editContainer = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a LinearLayout root. The cast below runs before any child lookup, so a wrong root
     * fails with ClassCastException even if every child exists.
     */
    @NonNull
    public static ActivityExploreEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This one cast object is later passed both as rootView, after a second cast, and as
            // rootLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            // R.id.scrollView, R.id.contentLayout and R.id.skeletonView use camel case, unlike the
            // snake_case IDs around them. The layout's ID names must match these spellings
            // exactly.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_line;
            // No subclass cast here, so any view type carrying this ID passes the check.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            id = R.id.tv_su_title;
            TextView tvSuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuTitle == null) {
                break missingId;
            }
            id = R.id.et_edit;
            EditText etEdit = ViewBindings.findChildViewById(rootView, id);
            if (etEdit == null) {
                break missingId;
            }
            id = R.id.rv_videos;
            RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvVideos == null) {
                break missingId;
            }
            id = R.id.tb_icon;
            RecyclerView tbIcon = ViewBindings.findChildViewById(rootView, id);
            if (tbIcon == null) {
                break missingId;
            }
            id = R.id.ll_edit;
            // The TOYInputLayout type is enforced at this assignment. Another view class under
            // ll_edit throws ClassCastException instead of taking the break.
            TOYInputLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }
            id = R.id.clone_layout;
            LinearLayout cloneLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloneLayout == null) {
                break missingId;
            }
            id = R.id.ll_comment_list;
            LinearLayout llCommentList = ViewBindings.findChildViewById(rootView, id);
            if (llCommentList == null) {
                break missingId;
            }
            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }
            id = R.id.rv_comment;
            RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
                break missingId;
            }
            id = R.id.ll_no_data;
            TOYEmptyLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }
            id = R.id.ll_comment_cover;
            LinearLayout llCommentCover = ViewBindings.findChildViewById(rootView, id);
            if (llCommentCover == null) {
                break missingId;
            }
            id = R.id.tv_comment_cover;
            TextView tvCommentCover = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCover == null) {
                break missingId;
            }
            id = R.id.ll_icon;
            LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }
            id = R.id.rl_comment;
            RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
            if (rlComment == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.rl_like;
            RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
            if (rlLike == null) {
                break missingId;
            }
            id = R.id.lav_like;
            // The only lookup behind four fields: lavLike, likeAnimation, likeAnimView and
            // progressBar.
            LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
            if (lavLike == null) {
                break missingId;
            }
            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }
            id = R.id.skeletonView;
            // Looked up as a plain View because it is handed to the nested binding rather than
            // stored directly.
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }
            // Runs only after every outer lookup succeeds. An exception thrown by the nested bind
            // propagates out of this method, since nothing here catches it.
            ActivityArticleEditSkeletonBinding binding_skeletonView = ActivityArticleEditSkeletonBinding.bind(skeletonView);
            return new ActivityExploreEditBinding((LinearLayout) rootView, rootLayout, ivBack,
                    tvSave, ivMore, scrollView, contentLayout, llTitle, tvTitle, viewLine,
                    tvSuTitle, etEdit, rvVideos, tbIcon, llEdit, cloneLayout, llCommentList,
                    tvCommentCount, rvComment, llNoData, llCommentCover, tvCommentCover, llIcon,
                    rlComment, tvComment, rlLike, lavLike, tvLike, binding_skeletonView);
        }
        // Reached only by a break. The message uses the resource name of the first missing ID, for
        // example that of R.id.tv_save if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
