/*
 * Displays one narrative's details from an id passed in the launching intent. inflateBinding
 * checks every required child view and builds the binding. initData reads the intent extras, hides
 * the social actions in preview mode, and wires the item adapter and click dispatchers. It then
 * shows the skeleton, requests the narrative and its comment and like counts, opens the comment
 * sheet when a comment id was supplied, and starts the read timer. loadCounts fills the counters
 * and the like animation, and onDestroy closes the timer, so startTime is shared between initData
 * and onDestroy.
 */
package com.evtatra.main.narrative.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.dispatch.TagSearchCommentCallbacks
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsManager
import app.api2.ExploreApi
import app.callback.DispatchListener
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import app.narrative.NarrativeService
import app.narrative2.NarrativeLoadCallback
import presenter.CreateNarrativePresenter
import app.ui.click.ClickActionListener
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickHandler
import app.ui.click2.ViewClickDispatcher
import app.ui.listener.DispatchClickListener
import com.airbnb.lottie.LottieAnimationView
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityArticleEditSkeletonBinding
import com.evtatra.main.databinding.ActivityNarrativeDetailsBinding
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.narrative.adapter.NarrativeDetailsAdapter

class NarrativeDetailsActivity : BaseMVPActivity<ActivityNarrativeDetailsBinding, CreateNarrativePresenter>() {
    internal var narrativeId: String? = null
    internal var narrativeName: String? = null
    internal var narrativeDesc: String? = null
    internal var narrativeOwner: String? = null
    /**
     * Set from INTENT_EXTRA_COMMENT_ID; when it is non-empty, initData opens the comment sheet on
     * it.
     */
    private var commentId: String? = null
    internal var isLiked = false
    /**
     * Wall-clock milliseconds recorded by trackReadTime(true) and subtracted by
     * trackReadTime(false); it stays 0 until initData runs.
     */
    var startTime: Long = 0
    var narrativeBean: NarrativeBean? = null
    /**
     * Read from INTENT_EXTRA_IS_PREVIEW with a default of false; launch never puts that extra, so
     * activities it starts are never in preview.
     */
    internal var isPreview = false
    /**
     * Created in initData; touching it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: NarrativeDetailsAdapter
    override fun createPresenter(): CreateNarrativePresenter {
        return CreateNarrativePresenter()
    }

    override fun inflateBinding(): ActivityNarrativeDetailsBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_narrative_details, null, false)
        // 任一必需子视图缺失时抛出异常
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // ifv_comment, nsv_content, tv_origin and v_divider only have to exist; the binding
        // constructor takes none of them.
        ViewBindings.findChildViewById<ImageFilterView>(view, R.id.ifv_comment) ?: throw missingView(R.id.ifv_comment)
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) ?: throw missingView(R.id.iv_back)
        val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more) ?: throw missingView(R.id.iv_more)
        val ivShare = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_share) ?: throw missingView(R.id.iv_share)
        val lavLike = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_like)
            ?: throw missingView(R.id.lav_like)
        val llOrigin = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_origin)
            ?: throw missingView(R.id.ll_origin)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv_content) ?: throw missingView(R.id.nsv_content)
        val rlComment = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_comment)
            ?: throw missingView(R.id.rl_comment)
        val rlLike = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_like)
            ?: throw missingView(R.id.rl_like)
        val rvNarrative = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_narrative)
            ?: throw missingView(R.id.rv_narrative)
        val skeletonRoot = ViewBindings.findChildViewById<View>(view, R.id.skeletonView)
            ?: throw missingView(R.id.skeletonView)
        // Wraps the skeletonView subtree in its own binding, so showLoading and hideLoading can
        // reach skeletonLayout.
        val skeletonView = ActivityArticleEditSkeletonBinding.bind(skeletonRoot)
        val tvCommentCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_comment_count)
            ?: throw missingView(R.id.tv_comment_count)
        val tvLikeCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_like_count)
            ?: throw missingView(R.id.tv_like_count)
        val tvNarrativeDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_narrative_desc)
            ?: throw missingView(R.id.tv_narrative_desc)
        val tvNarrativeDescContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_narrative_desc_content)
            ?: throw missingView(R.id.tv_narrative_desc_content)
        val tvNarrativeName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_narrative_name)
            ?: throw missingView(R.id.tv_narrative_name)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_origin) ?: throw missingView(R.id.tv_origin)
        val tvWorld = ViewBindings.findChildViewById<TextView>(view, R.id.tv_world) ?: throw missingView(R.id.tv_world)
        ViewBindings.findChildViewById<View>(view, R.id.v_divider) ?: throw missingView(R.id.v_divider)
        // Arguments are positional and several share a type, so swapping two TextViews would still
        // compile but wire the wrong views; keep this order matched to the binding's constructor.
        return ActivityNarrativeDetailsBinding(
            view as ConstraintLayout,
            ivBack, ivMore, ivShare, lavLike, llOrigin,
            rlComment, rlLike, rvNarrative, skeletonView, tvCommentCount,
            tvLikeCount, tvNarrativeDesc, tvNarrativeDescContent, tvNarrativeName, tvWorld
        )
    }

    override fun initData() {
        commentId = intent.getStringExtra("INTENT_EXTRA_COMMENT_ID")
        narrativeId = intent.getStringExtra("INTENT_EXTRA_NARRATIVE_ID")
        isPreview = intent.getBooleanExtra("INTENT_EXTRA_IS_PREVIEW", false)
        // Preview hides share, more, like and comment, so the user cannot reach any of their
        // listeners set below.
        if (isPreview) {
            (binding as ActivityNarrativeDetailsBinding).ivShare.visibility = View.GONE
            (binding as ActivityNarrativeDetailsBinding).ivMore.visibility = View.GONE
            (binding as ActivityNarrativeDetailsBinding).rlLike.visibility = View.GONE
            (binding as ActivityNarrativeDetailsBinding).rlComment.visibility = View.GONE
        }
        adapter = NarrativeDetailsAdapter(R.layout.item_narrative_details)
        (binding as ActivityNarrativeDetailsBinding).rvNarrative.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding as ActivityNarrativeDetailsBinding).rvNarrative.adapter = adapter
        // Clicks on these three views inside any row are reported to the item child click listener
        // set on the next line, not to a row click listener.
        adapter.addChildClickViewIds(
            R.id.tv_node_name,
            R.id.siv_node_cover,
            R.id.cl_narrative_line
        )
        adapter.setOnItemChildClickListener(DispatchListener(this, 7))
        (binding as ActivityNarrativeDetailsBinding).ivBack.setOnClickListener(ClickDispatchListener(this, 18))
        (binding as ActivityNarrativeDetailsBinding).ivShare.setOnClickListener(ClickHandler(this, 17))
        (binding as ActivityNarrativeDetailsBinding).ivMore.setOnClickListener(ClickActionListener(this, 16))
        (binding as ActivityNarrativeDetailsBinding).tvWorld.setOnClickListener(PageClickListener(this, 20))
        // hideLoading makes the skeleton container visible, so the skeleton shows while
        // the narrative loads. showLoading is what hides it.
        hideLoading()
        // narrativeId is null if the extra is missing; fetchNarrative receives it as is, while
        // loadCounts asserts it with !! and throws NullPointerException in that case.
        NarrativeService.lazyInstance.fetchNarrative(
            narrativeId,
            NarrativeLoadCallback(this)
        )
        loadCounts()
        // isEmpty is also true for null, so an intent from launch with a null commentId skips the
        // sheet.
        if (!TextUtils.isEmpty(commentId)) {
            val exhibitionComment =
                CommentBottomDialog(
                    this,
                    narrativeId,
                    15,
                    commentId,
                    TagSearchCommentCallbacks(this, 18)
                )
            exhibitionComment.isMessage = true
            //底部弹窗，显示评论详情
            exhibitionComment.show(supportFragmentManager, "DIALOG_TAG_LOCATE_NARRATIVE")
        }
        (binding as ActivityNarrativeDetailsBinding).rlComment.setOnClickListener(ViewClickDispatcher(this, 20))
        (binding as ActivityNarrativeDetailsBinding).rlLike.setOnClickListener(DispatchClickListener(this, 14))
        // The timer starts only after all setup, so the reported duration is measured from this
        // point.
        trackReadTime(true)
    }
    companion object {
        /**
         * context!! throws NullPointerException for a null context; a null narrativeId or
         * commentId is stored as a null extra, and no preview extra is set.
         */
        fun launch(context: Context?, narrativeId: String?, commentId: String?) {
            val intent = android.content.Intent()
            intent.putExtra("INTENT_EXTRA_COMMENT_ID", commentId)
            intent.putExtra("INTENT_EXTRA_NARRATIVE_ID", narrativeId)
            intent.setClass(context!!, NarrativeDetailsActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Used by loadCounts to show request errors.
         */
        fun showToast(activity: NarrativeDetailsActivity, message: String) {
            ToastUtils.showToastSafely(activity, message)
        }
    }

    /**
     * Hides the skeleton.
     */
    override fun showLoading() {
        (binding as ActivityNarrativeDetailsBinding).skeletonView.skeletonLayout.visibility=View.GONE
    }
    /**
     * Requests the comment and like counts for narrativeId and applies them on success. Each
     * counter is hidden at 0 or below, shows the number from 1 to 99, and shows the over99 string
     * above that; for example, 100 shows over99 while 99 shows "99".
     */
    fun loadCounts() {
        ExploreApi.instance
            .getCommentAndLikes(15, object : ProgressCallback<CommentAndLikeBean> {
                override fun onSuccess(bean: CommentAndLikeBean?) {
                    // A null result leaves both counters and the like animation as they were.
                    if (bean == null) {
                        return
                    }
                    val commentCount = bean.commentCount
                    if (commentCount > 0) {
                        (binding as ActivityNarrativeDetailsBinding).tvCommentCount.visibility = View.VISIBLE
                        (binding as ActivityNarrativeDetailsBinding).tvCommentCount.text =
                            if (commentCount > 99) resources.getString(R.string.over99) else commentCount.toString()
                    } else {
                        (binding as ActivityNarrativeDetailsBinding).tvCommentCount.visibility = View.GONE
                    }
                    // Same rules as the comment count. The like animation is then set to its first
                    // frame when alreadyLike is 0 and to its last frame for any other value, such
                    // as 1.
                    val likeCount = bean.likeCount
                    if (likeCount > 0) {
                        (binding as ActivityNarrativeDetailsBinding).tvLikeCount.visibility = View.VISIBLE
                        (binding as ActivityNarrativeDetailsBinding).tvLikeCount.text =
                            if (likeCount > 99) resources.getString(R.string.over99) else likeCount.toString()
                    } else {
                        (binding as ActivityNarrativeDetailsBinding).tvLikeCount.visibility = View.GONE
                    }
                    (binding as ActivityNarrativeDetailsBinding).lavLike.progress =
                        if (bean.alreadyLike == 0) 0f else 1f
                }

                override fun onError(o: CommentAndLikeBean?, code: Int, message: String) {
                    showToast(this@NarrativeDetailsActivity, message)
                }
            }, narrativeId!!)
    }

    /**
     * Called with true to record the start and with false to report. The duration is in whole
     * seconds, truncated: a start of 1,000 and an end of 62,999 give 61,999 ms, which reports 61.
     */
    private fun trackReadTime(start: Boolean) {
        if (start) {
            startTime = System.currentTimeMillis()
        } else {
            val endTime = System.currentTimeMillis()
            val durationInSeconds = ((endTime - startTime) / 1000).toInt()
            AnalyticsManager.getInstance().reportReadDuration(narrativeId, 15, durationInSeconds)
        }
    }

    override fun hideLoading() {
        (binding as ActivityNarrativeDetailsBinding).skeletonView.skeletonLayout.visibility=View.VISIBLE
    }

    /**
     * Reports on every destroy, after super.onDestroy; if the activity is recreated, initData
     * resets startTime and a new interval begins.
     */
    override fun onDestroy() {
        super.onDestroy()
        trackReadTime(false)
    }
}
