/*
 * Binds the activity_narrative_details layout. bind finds each required child under the root
 * ConstraintLayout by id, builds a nested ActivityArticleEditSkeletonBinding from the skeleton
 * view, and passes everything to the constructor. The constructor stores each view in a public
 * final field and also puts seven of them into the short fields e through p, so both names reach
 * one object. No inflate method exists here, so callers must build the view tree themselves and
 * pass its root to bind. The first missing id stops binding with a NullPointerException that names
 * it.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;

/**
 * Binding for the activity_narrative_details layout.
 */
public final class ActivityNarrativeDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout only after all children
     * and the nested skeleton binding are in hand, so a root of another type fails at that last
     * step.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LottieAnimationView lavLike;

    @NonNull
    public final LinearLayout llOrigin;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final RelativeLayout rlLike;

    @NonNull
    public final RecyclerView rvNarrative;

    /**
     * Holds a nested binding rather than a view; that binding is built from the view found under
     * R.id.skeletonView.
     */
    @NonNull
    public final ActivityArticleEditSkeletonBinding skeletonView;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvNarrativeDesc;

    @NonNull
    public final TextView tvNarrativeDescContent;

    @NonNull
    public final TextView tvNarrativeName;

    @NonNull
    public final TextView tvWorld;

    @NonNull
    public final LottieAnimationView e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    public ActivityNarrativeDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
            @NonNull LottieAnimationView lavLike, @NonNull LinearLayout llOrigin,
            @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlLike,
            @NonNull RecyclerView rvNarrative,
            @NonNull ActivityArticleEditSkeletonBinding skeletonView,
            @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount,
            @NonNull TextView tvNarrativeDesc, @NonNull TextView tvNarrativeDescContent,
            @NonNull TextView tvNarrativeName, @NonNull TextView tvWorld) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.lavLike = lavLike;
        this.llOrigin = llOrigin;
        this.rlComment = rlComment;
        this.rlLike = rlLike;
        this.rvNarrative = rvNarrative;
        this.skeletonView = skeletonView;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvNarrativeDesc = tvNarrativeDesc;
        this.tvNarrativeDescContent = tvNarrativeDescContent;
        this.tvNarrativeName = tvNarrativeName;
        this.tvWorld = tvWorld;
        // These seven assignments reuse parameters already stored above, in this pairing: e with
        // lavLike, f with llOrigin, l with tvLikeCount, m with tvNarrativeDesc, n with
        // tvNarrativeDescContent, o with tvNarrativeName and p with tvWorld. Each pair refers to
        // one object, not to copies, so a change made through either name is visible through the
        // other.
        this.e = lavLike;
        this.f = llOrigin;
        this.l = tvLikeCount;
        this.m = tvNarrativeDesc;
        this.n = tvNarrativeDescContent;
        this.o = tvNarrativeName;
        this.p = tvWorld;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNarrativeDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup came back null.
        int id;
        // Each lookup sets id, then breaks out on null. Success returns from inside the block, so
        // the code after it runs only for a missing view. For example, if both iv_more and
        // tv_world are absent, checking stops at iv_more.
        missingId: {
            id = R.id.iv_back;
            // The lookup searches the root's descendants. Assigning the result to a typed local
            // means a view with this id but the wrong class throws a ClassCastException instead of
            // yielding null.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.lav_like;
            LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
            if (lavLike == null) {
                break missingId;
            }
            id = R.id.ll_origin;
            LinearLayout llOrigin = ViewBindings.findChildViewById(rootView, id);
            if (llOrigin == null) {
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
            id = R.id.rv_narrative;
            RecyclerView rvNarrative = ViewBindings.findChildViewById(rootView, id);
            if (rvNarrative == null) {
                break missingId;
            }
            id = R.id.skeletonView;
            // Looked up as a plain View because it is handed to the nested binding rather than
            // stored directly.
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }
            // The nested bind runs before tv_comment_count and later ids are checked. If it
            // throws, that exception leaves this method uncaught, even when some later view would
            // also have been missing.
            ActivityArticleEditSkeletonBinding binding_skeletonView = ActivityArticleEditSkeletonBinding.bind(skeletonView);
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
            id = R.id.tv_narrative_desc;
            TextView tvNarrativeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNarrativeDesc == null) {
                break missingId;
            }
            id = R.id.tv_narrative_desc_content;
            TextView tvNarrativeDescContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNarrativeDescContent == null) {
                break missingId;
            }
            id = R.id.tv_narrative_name;
            TextView tvNarrativeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNarrativeName == null) {
                break missingId;
            }
            id = R.id.tv_world;
            TextView tvWorld = ViewBindings.findChildViewById(rootView, id);
            if (tvWorld == null) {
                break missingId;
            }
            // The root is cast only here, once every lookup and the nested bind have passed.
            return new ActivityNarrativeDetailsBinding((ConstraintLayout) rootView, ivBack, ivMore,
                    ivShare, lavLike, llOrigin, rlComment, rlLike, rvNarrative,
                    binding_skeletonView, tvCommentCount, tvLikeCount, tvNarrativeDesc,
                    tvNarrativeDescContent, tvNarrativeName, tvWorld);
        }
        // getResourceName converts the remembered id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
