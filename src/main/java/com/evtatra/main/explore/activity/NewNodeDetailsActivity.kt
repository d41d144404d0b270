/*
 * Shows one node's detail screen, identified by the node id in the launching intent.
 * loadNodeDetails fetches the node and, once it succeeds, fills the name, tabs and pager, tags,
 * narratives, origin, share and clone controls. It then starts separate requests for articles,
 * links and comment/like counts, and each callback writes straight into the view binding. Every
 * list section shows a count capped at the over99 string and hides its list when the result is
 * empty. Most click handlers are listener objects built from this activity plus a number, and they
 * call back into public methods such as loadArticles, loadLinks and refreshComments; EventBus
 * subscribers reload sections, start uploads or update privacyType. loadCommentAndLike reads
 * nodeDetails, so it must not run before the first successful details load.
 */
package com.evtatra.main.explore.activity

import com.evtatra.main.explore.request.UploadResourceBean
import app.listener.UserInfo
import analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.request.ApiService
import app.ui.click2.ViewClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.ActivityNodeDetailSkeletonBinding
import com.evtatra.main.explore.adapter.NodeArticleAdapter
import com.evtatra.main.explore.adapter.NodeLinkBaseAdapter
import com.evtatra.main.explore.adapter.NodeNarrativeAdapter
import com.evtatra.main.explore.adapter.NodeViewPagerAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.NodeArticleListBean
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.NodeLinkBean
import com.evtatra.main.explore.request.NodeLinkListBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.opengl.GravityRotationImageView
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.NotifyingArrayList
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import app.config.Config2
import event.BackToLastPositionEvent
import model2.IndexItem
import model2.RangeItem
import model2.NameInfo
import app.search2.ClickHelper
import app.common.callback.HttpApiClient
import app.common.callback.ProgressCallback
import app.common.callback.StringCallback
import app.jump.JumpNavigator
import app.explore.listeners.NodeCommentDialogListener
import app.explore.listeners.NodeDetailsActionClickListener
import app.explore.listeners.NodeDetailsClickListener
import app.explore.listeners.NodeDetailsClickListener2
import app.explore.listeners.NodeDetailsDialogCallback
import app.explore.listeners.NodeDetailsEditClickListener
import app.explore.listeners.NodeDetailsEditClickListener2
import app.explore.listeners.NodeDetailsOffsetListener
import app.explore.listeners.NodeDetailsRefreshClickListener
import app.explore.listeners.NodeDetailsRefreshListener
import app.explore.listeners.NodeDetailsScrollCallback
import app.explore.listeners.NodeResourceUploadCallback
import app.explore.listeners.NodeTagClickListener
import app.auth.WeakViewHolder
import narrative.RefreshNarrativeListEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import explore.ui.ClonePopup
import explore.ui.ExploreDataLoader
import explore.ui.InputNamePopup
import home.explore.MediaLibPresenter
import event.PrivacyStatusEvent
import app.api2.ExploreApi
import app.ui.style.ViewStyler
import jump.JumpHelper
import app.statistics.VisitReporter
import statusbar.StatusBarHelper
import app.policy.holder.TipsDialogHolder
import app.log.ToastUtils
import upload.OssUploader
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Uses MediaLibPresenter as its presenter and builds its binding by hand in inflateBinding rather
 * than through the generated inflate call.
 */
class NewNodeDetailsActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {

    companion object {

        /**
         * 启动该Activity的跳转方法
         */
        @JvmStatic
        fun start(context: Context, nodeId: String?) {
            // Builds an explicit intent that carries only the node id under
            // "INTENT_EXTRA_NODE_ID", the key initData reads back. No comment id is added, so a
            // screen opened this way never opens the located comment dialog.
            val intent = Intent().apply {
                this.setClass(context, NewNodeDetailsActivity::class.java)
                putExtra("INTENT_EXTRA_NODE_ID", nodeId)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun showError(activity: NewNodeDetailsActivity, errorMessage: String?) {
            // Shared failure handler for every load callback in this class; it shows the server
            // message as a toast, and a null message is turned into an empty string first.
            ToastUtils.showToastSafely(activity, errorMessage ?: "")
        }
    }

    /**
     * Read from the intent in initData; the request methods use it with !!, and loadNodeDetails
     * returns early when it is null or empty.
     */
    var nodeId: String? = null

    /**
     * Copied from the loaded details; it is the space used for tag searches and is what
     * landVisible returns.
     */
    var spaceId: String? = null
    var nodeName: String? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    /**
     * Starts at 1 and is replaced by the value from each details load and by every
     * PrivacyStatusEvent; reportedType exposes it.
     */
    var privacyType : Int = 1
    /**
     * All three adapters are created at the start of initData, before any load can touch them,
     * which is what makes lateinit safe here.
     */
    lateinit var articleAdapter: NodeArticleAdapter
    lateinit var linkAdapter: NodeLinkBaseAdapter
    lateinit var narrativeAdapter: NodeNarrativeAdapter
    /**
     * Stays null until the first successful details load creates it; later loads only notify it.
     */
    var pagerAdapter: NodeViewPagerAdapter? = null
    var inputNamePopup: InputNamePopup? = null
    var dataLoader: ExploreDataLoader? = null
    var clonePopup: ClonePopup? = null
    /**
     * Assigned only in the success callback of loadNodeDetails. Reading it earlier, for example
     * through loadCommentAndLike, throws UninitializedPropertyAccessException.
     */
    lateinit var nodeDetails: NodeDetailsBean
    var deleteTagDialog: CommonDialogFragment? = null
    @JvmField
    var deleteNodeDialog: CommonDialogFragment? = null
    @JvmField
    var deleteLinkDialog: CommonDialogFragment? = null
    var confirmDialog: CommonDialogFragment? = null
    /**
     * Holds the local paths for the next upload; it is cleared and refilled right before each
     * OssUploader call.
     */
    val selectedPaths = NotifyingArrayList<String>()
    val uploadList = ArrayList<UploadResourceBean>()
    val tabList = ArrayList<Any>()
    /**
     * Set from the details: it makes the article and link rows swipeable, makes the tags editable,
     * chooses between the add button and the link/clone bar, and sets the value sent with
     * reportEnter.
     */
    var isOwn: Boolean = false
    /**
     * Optional intent extra; when it is non-empty, a successful details load opens the comment
     * dialog tagged "DIALOG_TAG_LOCATE" for it.
     */
    var commentId: String? = null
    /**
     * A single-element array whose slot 0 is the pager index that onBackToLastPositionEvent
     * returns to; it starts at 0, the first tab.
     */
    val pendingPosition = intArrayOf(0)
    /**
     * Set in onCreate and read in onDestroy to work out the stay time in seconds.
     */
    var startTime: Long = 0

    /**
     * Casts the base class's binding to the concrete type that inflateBinding returns; any other
     * binding type would throw ClassCastException here.
     */
    private val viewBinding: ActivityNewNodeDetailsBinding
        get() = binding as ActivityNewNodeDetailsBinding

    override fun createPresenter(): WeakViewHolder = MediaLibPresenter()

    /**
     * Inflates the layout with no parent and looks up every view the binding needs, so a missing
     * id fails at once with the resource name. Some lookups keep no result and only check that the
     * view exists. The root must be a SmartRefreshLayout and skeletonView a ConstraintLayout, or
     * the casts below throw.
     */
    override fun inflateBinding(): ViewBinding {
        val rootView: View =
            LayoutInflater.from(this).inflate(R.layout.activity_new_node_details, null, false)
        val appbarLayout = rootView.requireChild<AppBarLayout>(R.id.appbarLayout)
        rootView.requireChild<GravityRotationImageView>(R.id.bg_vp)
        rootView.requireChild<ConstraintLayout>(R.id.cl_node_article)
        rootView.requireChild<ConstraintLayout>(R.id.cl_node_link)
        val clNodeNarrative = rootView.requireChild<ConstraintLayout>(R.id.cl_node_narrative)
        rootView.requireChild<ConstraintLayout>(R.id.cl_node_tag)
        val clTab = rootView.requireChild<ConstraintLayout>(R.id.cl_tab)
        rootView.requireChild<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        rootView.requireChild<ImageFilterView>(R.id.ifv_comment)
        val ivBack = rootView.requireChild<ImageView>(R.id.iv_back)
        val ivBack2 = rootView.requireChild<ImageView>(R.id.iv_back2)
        val ivClose = rootView.requireChild<ImageView>(R.id.iv_close)
        val ivMore = rootView.requireChild<ImageView>(R.id.iv_more)
        val ivMore2 = rootView.requireChild<ImageView>(R.id.iv_more2)
        val ivShare = rootView.requireChild<ImageView>(R.id.iv_share)
        val ivShare2 = rootView.requireChild<ImageView>(R.id.iv_share2)
        val lavLike = rootView.requireChild<LottieAnimationView>(R.id.lav_like)
        rootView.requireChild<LinearLayout>(R.id.ll_bottom)
        rootView.requireChild<LinearLayout>(R.id.ll_comment_like)
        val llLinkClone = rootView.requireChild<LinearLayout>(R.id.ll_link_clone)
        rootView.requireChild<LinearLayout>(R.id.ll_node_detail)
        val llNodeOrigin = rootView.requireChild<LinearLayout>(R.id.ll_node_origin)
        val nsvNodeDetail = rootView.requireChild<NestedScrollView>(R.id.nsv_node_detail)
        val rlAdd = rootView.requireChild<RelativeLayout>(R.id.rl_add)
        val rlAddPage = rootView.requireChild<RelativeLayout>(R.id.rl_add_page)
        val rlClone = rootView.requireChild<RelativeLayout>(R.id.rl_clone)
        val rlComment = rootView.requireChild<RelativeLayout>(R.id.rl_comment)
        val rlLike = rootView.requireChild<RelativeLayout>(R.id.rl_like)
        val rlLink = rootView.requireChild<RelativeLayout>(R.id.rl_link)
        rootView.requireChild<RelativeLayout>(R.id.rl_title_bar)
        rootView.requireChild<RelativeLayout>(R.id.rl_title_bar2)
        val rvNodeArticle = rootView.requireChild<RecyclerView>(R.id.rv_node_article)
        val rvNodeLinkBase = rootView.requireChild<RecyclerView>(R.id.rv_node_link_base)
        val rvNodeNarrative = rootView.requireChild<RecyclerView>(R.id.rv_node_narrative)
        // The skeleton include is checked for its four inner views and then wrapped in its own
        // binding, with the same view passed as both its root and its first field.
        val skeletonView = rootView.requireChild<View>(R.id.skeletonView)
        val skeletonRoot = skeletonView as ConstraintLayout
        skeletonView.requireChild<View>(R.id.view1)
        skeletonView.requireChild<View>(R.id.view2)
        skeletonView.requireChild<View>(R.id.view3)
        skeletonView.requireChild<View>(R.id.view4)
        val skeletonBinding = ActivityNodeDetailSkeletonBinding(skeletonRoot, skeletonRoot)
        // The root view is passed to the binding twice, once as its root and once as the refresh
        // layout, so viewBinding.root is what setOnRefreshListener and finishRefresh act on.
        val smartRefreshLayout = rootView as SmartRefreshLayout
        val tabLayout = rootView.requireChild<TabLayout>(R.id.tab_layout)
        val tflTagList = rootView.requireChild<ToyFlowLayout2>(R.id.tfl_tag_list)
        val toolbar = rootView.requireChild<Toolbar>(R.id.toolbar)
        val topViewSkeletonView = rootView.requireChild<View>(R.id.topView_skeletonView)
        val tvAdd = rootView.requireChild<TextView>(R.id.tv_add)
        val tvAddArticle = rootView.requireChild<TextView>(R.id.tv_add_article)
        val tvAddLink = rootView.requireChild<TextView>(R.id.tv_add_link)
        val tvAddTag = rootView.requireChild<TextView>(R.id.tv_add_tag)
        rootView.requireChild<TextView>(R.id.tv_article_count)
        val tvArticleCountNum = rootView.requireChild<TextView>(R.id.tv_article_count_num)
        rootView.requireChild<TextView>(R.id.tv_clone)
        val tvCommentCount = rootView.requireChild<TextView>(R.id.tv_comment_count)
        val tvLikeCount = rootView.requireChild<TextView>(R.id.tv_like_count)
        rootView.requireChild<TextView>(R.id.tv_link)
        rootView.requireChild<TextView>(R.id.tv_link_count)
        val tvLinkCountNum = rootView.requireChild<TextView>(R.id.tv_link_count_num)
        val tvMoreCloneInfo = rootView.requireChild<TextView>(R.id.tv_more_clone_info)
        rootView.requireChild<TextView>(R.id.tv_narrative_count)
        val tvNarrativeCountNum = rootView.requireChild<TextView>(R.id.tv_narrative_count_num)
        val tvNodeName = rootView.requireChild<TextView>(R.id.tv_node_name)
        val tvNodeOrigin = rootView.requireChild<TextView>(R.id.tv_node_origin)
        rootView.requireChild<TextView>(R.id.tv_node_origin_prefix)
        rootView.requireChild<TextView>(R.id.tv_tag_count)
        val tvTagCountNum = rootView.requireChild<TextView>(R.id.tv_tag_count_num)
        val tvTitle = rootView.requireChild<TextView>(R.id.tv_title)
        rootView.requireChild<TextView>(R.id.tv_title2)
        val tvUploadMedia = rootView.requireChild<TextView>(R.id.tv_upload_media)
        val viewPager = rootView.requireChild<ViewPager>(R.id.view_pager)
        // Arguments are positional and must keep the binding constructor's parameter order;
        // swapping two views of the same type would compile but wire the wrong views.
        return ActivityNewNodeDetailsBinding(
            smartRefreshLayout,
            appbarLayout, clNodeNarrative, clTab, ivBack, ivBack2,
            ivClose, ivMore, ivMore2, ivShare, ivShare2,
            lavLike, llLinkClone, llNodeOrigin, nsvNodeDetail, rlAdd,
            rlAddPage, rlClone, rlComment, rlLike,
            rlLink, rvNodeArticle, rvNodeLinkBase, rvNodeNarrative,
            skeletonBinding, smartRefreshLayout, tabLayout, tflTagList,
            toolbar, topViewSkeletonView, tvAdd, tvAddArticle, tvAddLink,
            tvAddTag, tvArticleCountNum, tvCommentCount, tvLikeCount, tvLinkCountNum,
            tvMoreCloneInfo, tvNarrativeCountNum, tvNodeName, tvNodeOrigin, tvTagCountNum,
            tvTitle, tvUploadMedia, viewPager
        )
    }

    /**
     * Searches this view's descendants for the id and throws NullPointerException with the
     * resource name when nothing is found. T is taken from the call site's type argument, so a
     * view of another class only fails later, where it is used.
     */
    private fun <T : View> View.requireChild(@IdRes id: Int): T =
        ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )

    /**
     * Reads both extras before any view setup. finish() does not return from this method, so the
     * setup below still runs with a null id, and loadNodeDetails then skips its request.
     */
    override fun initData() {
        nodeId = intent.getStringExtra("INTENT_EXTRA_NODE_ID")
        commentId = intent.getStringExtra("INTENT_EXTRA_COMMENT_ID")
        if (nodeId == null){
            finish()
        }
        articleAdapter = NodeArticleAdapter(R.layout.item_node_article)
        linkAdapter = NodeLinkBaseAdapter(R.layout.item_node_link_base)
        narrativeAdapter = NodeNarrativeAdapter(R.layout.item_node_narrative)
        // All three sections use plain vertical lists inside the scroll view.
        viewBinding.rvNodeArticle.layoutManager = LinearLayoutManager(this@NewNodeDetailsActivity, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvNodeLinkBase.layoutManager = LinearLayoutManager(this@NewNodeDetailsActivity, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvNodeNarrative.layoutManager = LinearLayoutManager(this@NewNodeDetailsActivity, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvNodeArticle.adapter = articleAdapter
        viewBinding.rvNodeLinkBase.adapter = linkAdapter
        viewBinding.rvNodeNarrative.adapter = narrativeAdapter
        // Listener classes take this activity plus a number. The same class is bound with
        // different numbers to different views below, so the number is what tells those instances
        // apart.
        viewBinding.ivBack.setOnClickListener(NodeTagClickListener(this, 1))
        viewBinding.ivShare.setOnClickListener(NodeDetailsClickListener2(this, 2))
        viewBinding.ivMore.setOnClickListener(NodeDetailsEditClickListener(this, 2))
        viewBinding.tvNodeName.setOnClickListener(NodeDetailsEditClickListener2(this, 1))
        // Only these two views in each article row raise item child clicks; a tap elsewhere in the
        // row does not reach the callback.
        articleAdapter.addChildClickViewIds(R.id.rl_node_article, R.id.fl_right_delete)
        articleAdapter.setOnItemChildClickListener(app.dispatch.TagSearchCommentCallbacks(this, 13))
        // In link rows only the node name and world name raise child clicks, and they go to the
        // same listener class that handles pull-to-refresh.
        linkAdapter.addChildClickViewIds(R.id.tv_link_node_name, R.id.tv_world_name)
        linkAdapter.setOnItemChildClickListener(NodeDetailsRefreshListener(this))
        linkAdapter.listener = NodeResourceUploadCallback(this)
        ViewStyler.getInstance()
        ViewStyler.applyIcon(viewBinding.tvAdd, R.drawable.icon_add_btn_light)

        viewBinding.rlAdd.setOnClickListener(NodeDetailsActionClickListener(this, 1))
        viewBinding.rlLink.setOnClickListener(NodeDetailsClickListener(this, 0))
        viewBinding.rlClone.setOnClickListener(app.dispatch.PageClickListener(this, 8))
        viewBinding.tvAddTag.setOnClickListener(NodeTagClickListener(this, 0))
        viewBinding.tvUploadMedia.setOnClickListener(NodeDetailsClickListener2(this, 1))
        viewBinding.tvAddArticle.setOnClickListener(NodeDetailsEditClickListener(this, 1))
        viewBinding.tvAddLink.setOnClickListener(NodeDetailsRefreshClickListener(this, 1))
        viewBinding.ivClose.setOnClickListener(ViewClickDispatcher(this, 7))
        // Mirrors the current player state in the music toggle and records it in
        // ToyMusicView.wasShown. loadNodeDetails repeats this after every successful load.
        if (MusicManager.getInstance().isPlaying()) {
            showPauseButton()
            ToyMusicView.wasShown = true
        } else {
            showPlayButton()
            ToyMusicView.wasShown = false
        }
        loadNodeDetails()
        // The app bar offset, the title touch helper and the collapsed-bar buttons are wired after
        // the first load has been started.
        viewBinding.appbarLayout.addOnOffsetChangedListener(NodeDetailsOffsetListener(this))
        viewBinding.tvTitle.setOnTouchListener(ClickHelper(NodeDetailsScrollCallback(this)))
        viewBinding.ivBack2.setOnClickListener(NodeDetailsClickListener2(this, 0))
        viewBinding.ivShare2.setOnClickListener(NodeDetailsEditClickListener(this, 0))
        viewBinding.ivMore2.setOnClickListener(NodeDetailsRefreshClickListener(this, 0))
        viewBinding.root.setOnRefreshListener(NodeDetailsRefreshListener(this))

    }

    /**
     * 隐藏加载弹窗
     */
    override fun hideLoading() {
        // The shared loading dialog is dismissed only while the activity is not finishing, and its
        // static reference is cleared so later checks see no dialog. The refresh animation and
        // both skeleton views are reset in every case, undoing showLoading.
        if (!this.isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        viewBinding.root.finishRefresh()
        viewBinding.topViewSkeletonView.visibility = View.GONE
        viewBinding.skeletonView.root.visibility = View.GONE
    }

    /**
     * Link type 2 is resolved through JumpNavigator, using the element id with 2 as the element
     * type. Every other type opens the linked node's space through JumpHelper, using that space's
     * id and its owner's user id.
     */
    fun onNodeLinkClicked(linkType: Int, elementId: String?, bean: NodeLinkBean) {
        when (linkType) {
            2 -> {
                val info = JumpInfoBean()
                info.elementId = elementId
                info.elementType = linkType
                JumpNavigator(this, info).resolveAndJump()
            }
            else -> JumpHelper.openJump(
                this,
                bean.node.spaceId,
                bean.space.userId
            )
        }
    }

    /**
     * Fetches the node's articles. A null result and a total of 0 both end the same way: the count
     * shows "0", the list is emptied and the RecyclerView is hidden.
     */
    fun loadArticles() {
        ExploreApi.instance.getNodeArticles(nodeId!!, 2, object : StringCallback<NodeArticleListBean> {
            override fun onSuccess(t: NodeArticleListBean?) {
                if (t != null && t.total > 0) {
                    // Counts above 99 show the over99 string; for example, a total of 150 shows
                    // over99, and a total of 7 shows "7" inside node_detail_count_num.
                    val totalStr = if (t.total > 99) getString(R.string.over99) else t.total.toString()
                    viewBinding.tvArticleCountNum.text = getString(R.string.node_detail_count_num, totalStr)
                    // Rows can be swiped only on the user's own node. This is set before setList
                    // so the new rows are bound with it.
                    articleAdapter.swipeable = isOwn
                    articleAdapter.setList(t.data)
                    // Reports the ids of the shown articles as visited, skipping null entries in
                    // the data list.
                    VisitReporter.reportVisit(3, t.data.filterNotNull().map { it.id })
                    viewBinding.rvNodeArticle.visibility = View.VISIBLE
                } else {
                    viewBinding.tvArticleCountNum.text = getString(R.string.node_detail_count_num, "0")
                    articleAdapter.setList(java.util.ArrayList<NodeContentBean>())
                    viewBinding.rvNodeArticle.visibility = View.GONE
                }
            }

            override fun onFailure(errorMessage: String?) {
                showError(this@NewNodeDetailsActivity, errorMessage)
            }
        })
    }

    /**
     * Loads the whole node and rebuilds the screen from it. The first call comes from initData;
     * later calls come from pull-to-refresh and RefreshNarrativeListEvent. Every call shows the
     * skeleton again until the response arrives.
     */
    fun loadNodeDetails() {
        if (TextUtils.isEmpty(nodeId)) return
        showLoading()
        ExploreApi.instance.getNodeDetails(nodeId!!, object : ProgressCallback<NodeDetailsBean> {
            override fun onSuccess(bean: NodeDetailsBean?) {
                // Hides the loading state before the null check, so a null bean still ends the
                // loading state and leaves the rest of the screen as it was.
                hideLoading()
                bean?.let {
                    nodeDetails = it
                    // Writes the id this screen was opened with into the bean before the bean is
                    // handed to the pager adapter, the comment dialog and the data loader.
                    nodeDetails.nodeId = nodeId
                    spaceId = nodeDetails.spaceId
                    isOwn = nodeDetails.isOwn
                    privacyType = nodeDetails.privacyType
                    nodeName = nodeDetails.nodeName
                    viewBinding.tvNodeName.text = nodeName
                    // Theme 0 picks one selected colour and indicator colour, and any other theme
                    // picks another. The normal tab colour is the same in every theme.
                    val theme = MmkvStore.getInt("KEY_THEME")
                    tabLayout = viewBinding.tabLayout
                    viewPager = viewBinding.viewPager
                    val selectedColor = if (theme == 0) this@NewNodeDetailsActivity.getColor(R.color.color_C4C4C4_node) else this@NewNodeDetailsActivity.getColor(R.color.color_333333)
                    val normalColor = this@NewNodeDetailsActivity.getColor(R.color.color_666666)
                    // Tabs are added only while the layout is empty, so reloads do not duplicate
                    // the three tabs. The colours chosen on the first load are therefore the ones
                    // that stay.
                    if (tabLayout?.tabCount == 0) {
                        // The first tab starts in the selected colour and the other two start in
                        // the normal colour, matching the pager's starting page 0.
                        tabLayout?.addTab(tabLayout!!.newTab().setCustomView(createTabView(selectedColor, this@NewNodeDetailsActivity.getString(R.string.tab_shape))))
                        tabLayout?.addTab(tabLayout!!.newTab().setCustomView(createTabView(normalColor, this@NewNodeDetailsActivity.getString(R.string.tab_relation))))
                        tabLayout?.addTab(tabLayout!!.newTab().setCustomView(createTabView(normalColor,this@NewNodeDetailsActivity.getString(R.string.tab_multi_media))))
                        tabLayout?.setSelectedTabIndicatorColor(if (theme == 0) this@NewNodeDetailsActivity.getColor(R.color.color_181818_node) else this@NewNodeDetailsActivity.getColor(R.color.color_E7E9EF))
                        // MediaTabListener receives the pager and both colours.
                        tabLayout?.addOnTabSelectedListener(MediaTabListener(this@NewNodeDetailsActivity, viewPager,selectedColor,normalColor))
                    }
                    // The pager adapter is built only once, from the three-tab count and the bean
                    // of that first load. Later loads only call notifyDataSetChanged on it.
                    val currentAdapter: PagerAdapter? = pagerAdapter
                    if (currentAdapter == null) {
                        pagerAdapter = NodeViewPagerAdapter(supportFragmentManager, tabLayout!!.tabCount, nodeId!!, nodeDetails)
                        viewPager?.adapter = pagerAdapter
                        // This listener keeps the tab indicator in step when the user swipes the
                        // pager; tab taps go through MediaTabListener instead.
                        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                    } else {
                        currentAdapter.notifyDataSetChanged()
                    }
                    // With three tabs the limit is 2, so every page stays alive while its
                    // neighbours are shown.
                    viewPager?.setOffscreenPageLimit(tabLayout!!.tabCount - 1)
                    // Both branches only ever set views to VISIBLE; nothing in this method hides
                    // them again on a later load.
                    if (isOwn){
                        viewBinding.rlAdd.visibility = View.VISIBLE
                    }else {
                        viewBinding.llLinkClone.visibility = View.VISIBLE
                        val spaceInfo = nodeDetails.space
                        // The origin row appears only on another user's node, and only when that
                        // node's space has a non-empty name; tapping the name goes through
                        // NodeDetailsEditClickListener2 with 0.
                        if (spaceInfo != null && !TextUtils.isEmpty(spaceInfo.spaceName)) {
                            viewBinding.llNodeOrigin.visibility = View.VISIBLE
                            val spaceName = spaceInfo.spaceName
                            viewBinding.tvNodeOrigin.text = spaceName
                            viewBinding.tvNodeOrigin.setOnClickListener(NodeDetailsEditClickListener2(this@NewNodeDetailsActivity, 0))
                        }
                    }
                    // Runs here and not in initData because it needs nodeDetails.id, which exists
                    // only from this point on.
                    loadCommentAndLike()
                    viewBinding.rlComment.setOnClickListener(NodeDetailsActionClickListener(this@NewNodeDetailsActivity, 2))
                    viewBinding.rlLike.setOnClickListener(NodeDetailsClickListener(this@NewNodeDetailsActivity, 1))
                    // Opens the comment dialog at the comment given by the intent. The 2 passed
                    // here is the same value loadCommentAndLike sends with getCommentAndLikes.
                    if (!commentId.isNullOrEmpty()) {
                        CommentBottomDialog(this@NewNodeDetailsActivity, nodeDetails.id, 2, commentId,
                            app.dispatch.ProfilePickerTouchCallbacks(this@NewNodeDetailsActivity, 12))
                            .show(supportFragmentManager, "DIALOG_TAG_LOCATE")
                    }
                    // The extra clone-info link is shown only when the node is a clone and
                    // cloneInfo holds exactly two entries; any other size leaves it hidden.
                    if (nodeDetails.isCloned && nodeDetails.cloneInfo != null && nodeDetails.cloneInfo.size == 2) {
                        viewBinding.tvMoreCloneInfo.visibility = View.VISIBLE
                        viewBinding.tvMoreCloneInfo.setOnClickListener(NodeDetailsActionClickListener(this@NewNodeDetailsActivity, 0))
                    }
                    if (MusicManager.getInstance().isPlaying()) {
                        showPauseButton()
                        ToyMusicView.wasShown = true
                    } else {
                        showPlayButton()
                        ToyMusicView.wasShown = false
                    }
                    // Tags come straight from the bean, while articles and links each need their
                    // own request and fill their sections when those answers arrive.
                    showTags(nodeDetails.label)
                    loadArticles()
                    loadLinks()
                    // A null narrative list counts as 0; for example, 120 narratives show over99,
                    // and 3 show "3".
                    val narrativeCountStr = if ((nodeDetails.narratives?.size ?: 0) > 99) getString(R.string.over99) else (nodeDetails.narratives?.size ?: 0).toString()
                    viewBinding.tvNarrativeCountNum.text = getString(R.string.node_detail_count_num, narrativeCountStr)
                    // An empty or null list hides the whole narrative section, both the container
                    // and the list, not just the rows.
                    if (nodeDetails.narratives != null && nodeDetails.narratives.size > 0) {
                        narrativeAdapter.setList(nodeDetails.narratives)
                        viewBinding.rvNodeNarrative.visibility = View.VISIBLE
                        viewBinding.clNodeNarrative.visibility = View.VISIBLE
                        VisitReporter.reportVisit(15, nodeDetails.narratives.filterNotNull().map { it.id })
                    } else {
                        narrativeAdapter.setList(ArrayList<NodeDetailsBean.Narrative>())
                        viewBinding.rvNodeNarrative.visibility = View.GONE
                        viewBinding.clNodeNarrative.visibility = View.GONE
                    }
                    // Child click ids and the listener are registered again on every successful
                    // load.
                    narrativeAdapter.addChildClickViewIds(R.id.tv_narrative_name)
                    narrativeAdapter.setOnItemChildClickListener(NodeResourceUploadCallback(this@NewNodeDetailsActivity))
                    // Reports the screen entry with 2 when the node is the user's own and 1
                    // otherwise.
                    AnalyticsManager.instance.reportEnter(nodeId, 2, if (isOwn) 2 else 1)
                    // The popups and the data loader are rebuilt on every successful load. The
                    // loader gets the opposite of isOwn, the privacy type as a string and the
                    // clone info of the current bean.
                    clonePopup = ClonePopup(this@NewNodeDetailsActivity)
                    inputNamePopup = InputNamePopup(this@NewNodeDetailsActivity)
                    inputNamePopup?.listener = app.dispatch.MusicListNameCallbacks(this@NewNodeDetailsActivity, 11)
                    dataLoader = ExploreDataLoader(!isOwn, nodeDetails.privacyType.toString(), nodeId, this@NewNodeDetailsActivity)
                    dataLoader?.setCloneInfo(nodeDetails.cloneInfo)
                    dataLoader?.listener = NodeCommentDialogListener(this@NewNodeDetailsActivity)
                    // Share icon: no space hides it, space type 1 shows it, and space type 2 shows
                    // it only when the space's admin is the current user. Any other type hides it;
                    // for example, type 2 owned by someone else gives GONE.
                    if(it.space == null){viewBinding.ivShare.visibility = View.GONE}else{
                        val spaceBean = it.space.spaceType
                        val mSpaceAdminId = it.space.userId
                        if (spaceBean != 1){
                            if (spaceBean == 2 && mSpaceAdminId == UserInfo.SingletonHolder.getInstance().userId) {
                                viewBinding.ivShare.visibility = View.VISIBLE
                            }else{
                                viewBinding.ivShare.visibility = View.GONE
                            }
                        }else{
                            viewBinding.ivShare.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Every error ends loading and shows the message as a toast. Only these four codes
            // also close the screen; any other code leaves it open with whatever it already shows.
            override fun onError(t: NodeDetailsBean?, cd: Int, msg: String?) {
                hideLoading()
                showError(this@NewNodeDetailsActivity, msg)
                if (cd == 2000 || cd == 142001 || cd == 220009 || cd == 230001) {
                    finish()
                }
            }
        })
    }

    /**
     * Builds the link-list request by hand. Serialized by fastjson, the body looks like
     * {"pageNum":1,"pageSize":2147483647,"query":{"nodeId":…,"linkType":331,"resLimit":4}}, so all
     * links come back in a single page.
     */
    fun loadLinks() {
        val client: HttpApiClient = ExploreApi.instance
        // The local copy shadows the property, so the id is read once when the request is built.
        val nodeId = this.nodeId
        val callback = object : StringCallback<NodeLinkListBean> {
            override fun onSuccess(t: NodeLinkListBean?) {
                // A null result and a total of 0 reset the section the same way loadArticles does:
                // the count shows "0", the list is empty and the RecyclerView is hidden.
                if (t != null && t.total > 0) {
                    val totalStr = if (t.total > 99) getString(R.string.over99) else t.total.toString()
                    viewBinding.tvLinkCountNum.text = getString(R.string.node_detail_count_num, totalStr)
                    linkAdapter.swipeable = isOwn
                    linkAdapter.setList(t.data)
                    // Reports linked node ids and linked space ids separately; entries whose node
                    // or space is null are left out of that report.
                    VisitReporter.reportVisit(2, t.data.mapNotNull { it?.node }.map { it.id })
                    VisitReporter.reportVisit(1, t.data.mapNotNull { it?.space }.map { it.id })
                    viewBinding.rvNodeLinkBase.visibility = View.VISIBLE
                } else {
                    viewBinding.tvLinkCountNum.text = getString(R.string.node_detail_count_num, "0")
                    linkAdapter.setList(java.util.ArrayList<NodeLinkBean>())
                    viewBinding.rvNodeLinkBase.visibility = View.GONE
                }
            }

            override fun onFailure(errorMessage: String?) {
                showError(this@NewNodeDetailsActivity, errorMessage)
            }
        }
        val api = client.create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params["pageNum"] = 1
        params["pageSize"] = Int.MAX_VALUE
        val query = HashMap<String, Any?>()
        query["nodeId"] = nodeId
        query["linkType"] = 331
        query["resLimit"] = 4
        params["query"] = query
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Makes sure a UserInfo instance exists before its token is read below, creating one and
        // running updateFromBean(null) on it when none is set.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        // Non-null here, because the block above assigns the instance whenever it was missing.
        val userInfo = UserInfo.instance!!
        // Without a token the guest endpoint is used
        client.requestWithStringCallback(
            if (TextUtils.isEmpty(userInfo.token)) api.pageShareLinkGroup(body) else api.pageLinkGroup(body),
            callback,
            NodeLinkListBean::class.java
        )
    }

    /**
     * Without a token, the method posts NameInfo(null) on the EventBus and opens nothing. With a
     * token, it opens SearchActivity with this node's id and name and search type 1.
     */
    fun openSearch() {
        if (!UserInfo.SingletonHolder.getInstance().hasToken()) {
            EventBus.getDefault().post(NameInfo(null))
            return
        }
        val intent = Intent()
        intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
        intent.putExtra("INTENT_EXTRA_NODE_NAME", nodeName)
        intent.putExtra("SEARCH_TYPE", 1)
        intent.setClass(this, SearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * The parameter is named selectedColor, but each call passes the colour the tab should start
     * with: the selected colour for the first tab and the normal colour for the others. The
     * returned view is the TextView found by tv_tab.
     */
    fun createTabView(selectedColor: Int, text: String): TextView {
        val tabView = LayoutInflater.from(this).inflate(com.evtatra.main.R.layout.tab_custom_view, null)
        val titleTv = tabView.findViewById<TextView>(com.evtatra.main.R.id.tv_tab)!!
        titleTv.text = text
        titleTv.setTextColor(selectedColor)
        return titleTv
    }

    /**
     * Fetches the comment and like counts for nodeDetails.id. Each count is hidden at 0 and capped
     * at over99 above 99; for example, 100 comments show over99 and 5 likes show "5". A null bean
     * changes nothing.
     */
    fun loadCommentAndLike() {
        val commentCountCallback = object : ProgressCallback<CommentAndLikeBean> {
            override fun onSuccess(bean: CommentAndLikeBean?) {
                bean?.let {
                    val commentCount = it.commentCount
                    if (commentCount > 0) {
                        viewBinding.tvCommentCount.visibility = View.VISIBLE
                        val countStr = if (commentCount > 99) resources.getString(R.string.over99) else commentCount.toString()
                        viewBinding.tvCommentCount.text = countStr
                    } else {
                        viewBinding.tvCommentCount.visibility = View.GONE
                    }
                    val likeCount = it.likeCount
                    if (likeCount > 0) {
                        viewBinding.tvLikeCount.visibility = View.VISIBLE
                        val likeStr = if (likeCount > 99) resources.getString(R.string.over99) else likeCount.toString()
                        viewBinding.tvLikeCount.text = likeStr
                    } else {
                        viewBinding.tvLikeCount.visibility = View.GONE
                    }
                    // alreadyLike 0 puts the like animation on its first frame, and any other
                    // value puts it on its last frame, without playing it.
                    viewBinding.lavLike.progress = if (it.alreadyLike == 0) 0.0f else 1.0f
                }
            }

            override fun onError(bean: CommentAndLikeBean?, code: Int, msg: String?) {
                showError(this@NewNodeDetailsActivity, msg)
            }
        }
        ExploreApi.instance.getCommentAndLikes(2, commentCountCallback, nodeDetails.id)
    }

    /**
     * Rebuilds the tag flow layout from the node's labels. Each label becomes a ToyLabelBean with
     * its close view off, and editing is allowed only on the user's own node. A null or empty list
     * resets the count to "0", clears the layout and hides it.
     */
    fun showTags(tagList: NodeTagList?) {
        if (tagList != null && !tagList.isEmpty()) {
            val totalStr = if (tagList.size > 99) getString(R.string.over99) else tagList.size.toString()
            viewBinding.tvTagCountNum.text = getString(R.string.node_detail_count_num, totalStr)
            val labelBeans = java.util.ArrayList<ToyFlowLayout2.ToyLabelBean>()
            for (labelBean in tagList) {
                val item = ToyFlowLayout2.ToyLabelBean()
                item.id = labelBean.id
                item.labelName = labelBean.labelName
                item.showCloseView = false
                labelBeans.add(item)
            }
            viewBinding.tflTagList.setData(labelBeans)
            viewBinding.tflTagList.editable = isOwn
            viewBinding.tflTagList.visibility = View.VISIBLE
            viewBinding.tflTagList.setOnTagItemClickListener(object : ToyFlowLayout2.TagItemClickListener {
                override fun onTagClick(str: String) {
                    // A tag tap starts a label search inside this node's space, using the tapped
                    // tag's text.
                    NewMultiSearchActivity.LabelSearchLauncher.start(this@NewNodeDetailsActivity, spaceId, str)
                }

                override fun onTagRemoved(str: String?) {
                    val title: String = getString(R.string.node_detail_delete_tag_title)
                    val cancelText: String = getString(R.string.node_detail_delete_cancel)
                    val confirmText: String = getString(R.string.node_detail_delete_confirm)
                    val message: String = getString(R.string.node_detail_delete_tag_content)
                    // The tag text must be non-null, or !! throws before the dialog is built. The
                    // delete action is wrapped in NodeDetailsDialogCallback, which becomes the
                    // dialog's listener.
                    val deleteAction = NewNodeDetailsDialogCallback(this@NewNodeDetailsActivity, str!!)
                    val c2 = NodeDetailsDialogCallback(this@NewNodeDetailsActivity, deleteAction)
                    // A two-button confirmation that cannot be dismissed by tapping outside it;
                    // the new dialog replaces any reference kept from an earlier removal.
                    deleteTagDialog = CommonDialogFragment().apply {
                        this.title = title
                        this.message = message
                        this.cancelText = cancelText
                        this.confirmText = confirmText
                        this.twoButtons = true
                        this.listener = c2
                        this.cancelable = false
                    }
                    deleteTagDialog?.show(supportFragmentManager, "showDeleteTagDialog")
                }
            })
            // Returning here keeps the empty-state reset below from undoing the filled layout.
            return
        }
        viewBinding.tvTagCountNum.text = getString(R.string.node_detail_count_num, "0")
        viewBinding.tflTagList.setData(java.util.ArrayList<ToyFlowLayout2.ToyLabelBean>())
        viewBinding.tflTagList.visibility = View.GONE
    }

    /**
     * 显示加载弹窗
     */
    override fun showLoading() {
        // Shows only the two skeleton views; the matching hideLoading also stops the refresh
        // animation and the shared dialog.
        viewBinding.topViewSkeletonView.visibility = View.VISIBLE
        viewBinding.skeletonView.root.visibility = View.VISIBLE
    }

    // Leaves tag edit mode when the touch lands outside the tag list
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Checks only while the tag list has an adapter and is in delete mode. The touch is always
        // passed on to super, whatever the check decides.
        if (viewBinding.tflTagList.flowLayoutAdapter != null) {
            if (viewBinding.tflTagList.deleteMode) {
                val currentEditText: View? = viewBinding.tflTagList
                var isClearTagEdit: Boolean
                if (currentEditText != null) {
                    val l = intArrayOf(0, 0)
                    // Compares the event's x and y with the list's window location. With the list
                    // at left 0, top 300, width 1080 and height 200, a touch at y 350 keeps edit
                    // mode and one at y 600 leaves it. Points exactly on an edge count as outside.
                    currentEditText.getLocationInWindow(l)
                    val left = l[0]
                    isClearTagEdit = true
                    val top = l[1]
                    val bottom: Int = top + currentEditText.height
                    val right: Int = left + currentEditText.width
                    // event is forced non-null here, so a null event in delete mode throws instead
                    // of being passed on.
                    val x = event!!.x
                    val y = event.y
                    if (x > left && x < right && y > top && y < bottom) {
                        isClearTagEdit = false
                    }
                } else {
                    isClearTagEdit = false
                }
                if (isClearTagEdit) {
                    viewBinding.tflTagList.flowLayoutAdapter?.setEditMode(false)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Request code 4 reloads the article list. Request 23 replaces selectedPaths with the returned
     * paths and uploads them; that extra must be present, or !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results reload nothing and upload nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                loadArticles()
            }
            if (requestCode == 23 && data != null) {
                selectedPaths.clear()
                selectedPaths.addAll(data.getStringArrayListExtra("extra_result_selection_path")!!)
                OssUploader().upload(this, selectedPaths, NodeResourceUploadCallback(this))
            }
        }
    }

    /**
     * Moves the pager to the index held in slot 0 of pendingPosition; nothing happens before the
     * pager has been taken from the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackToLastPositionEvent(event: BackToLastPositionEvent) {
        if (viewPager != null) {
            val lastPosition = pendingPosition
            viewPager?.setCurrentItem(lastPosition[0])
        }
    }

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // startTime is recorded right after super.onCreate, so the stay time includes view setup
        // and loading.
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        StatusBarHelper.setup(this)
        // Theme 1 sets the 0x2000 bit in the decor view's system UI flags and any other theme
        // clears it; every other bit is kept as it is.
        if (MmkvStore.getInt("KEY_THEME") == 1) {
            window?.decorView?.systemUiVisibility?.let {
                window?.decorView?.systemUiVisibility = it or 0x2000
            }
        } else {
            window?.decorView?.systemUiVisibility?.let {
                window?.decorView?.systemUiVisibility = it and 0x2000.inv()
            }
        }
        // 强制全屏沉浸，导航栏透明
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        // 设置导航栏图标颜色（深色或浅色）
        WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!).apply {
            if (MmkvStore.getInt("KEY_THEME") == 1) {
                isAppearanceLightNavigationBars = true
                window.navigationBarColor = Color.parseColor("#FFFFFF")
            } else {
                isAppearanceLightNavigationBars = false
                window.navigationBarColor = Color.parseColor("#111111")
            }
        }
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Stay time is in whole seconds, truncated; for example, 65,900 ms reports 65. It is
        // reported only when Config2.enabled is false and a node id was given. All videos are then
        // released.
        super.onDestroy()
        val sourceFlag = System.currentTimeMillis()
        val time = ((sourceFlag - startTime) / 1000).toInt()
        val elementId = nodeId

        if (!Config2.enabled && elementId != null) {
            AnalyticsManager.instance.reportStayTime(elementId, 2, time)
        }
        GSYVideoManager.releaseAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(x: RangeItem) {
        // Only events whose start is 3 are handled. The label is taken as a single path, replaces
        // the current selection and is uploaded.
        if (x.start == 3) {
            selectedPaths.clear()
            selectedPaths.add(x.label)
            OssUploader().upload(this, selectedPaths, NodeResourceUploadCallback(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses video playback together with the activity; onResume resumes it through the
        // manager's listener.
        GSYVideoManager.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyStatusEvent(event: PrivacyStatusEvent) {
        // Updates the privacy type that reportedType returns, without reloading the node.
        privacyType = event.privacyType
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(n: IndexItem) {
        // Index 1 reloads articles and index 2 reloads links; any other index is ignored.
        val index = n.index
        if (index == 1) {
            loadArticles()
        } else if (index == 2) {
            loadLinks()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshNarrativeListEvent(event: RefreshNarrativeListEvent) {
        // Reloads the whole node, because the narratives come inside the details response and have
        // no request of their own.
        loadNodeDetails()
    }

    /**
     * 重新唤起
     */
    override fun onResume() {
        super.onResume()
        // Resumes a video only when the manager still has a listener registered.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume()
        }
        // A visible tips dialog is dismissed whenever this screen comes back to the front.
        val tipsDialog = TipsDialogHolder.tipsDialog
        if (tipsDialog != null && tipsDialog.isVisible) {
            TipsDialogHolder.tipsDialog?.dismiss()
        }
    }

    override fun onExtraBackPressed() {
        // When the music popup is showing, back closes it and clears its static reference. Only a
        // later back press releases all videos and closes the screen.
        if (PaperItemViewAdapter.MusicViewHolder.popup != null && PaperItemViewAdapter.MusicViewHolder.popup!!.isShowing) {
            PaperItemViewAdapter.MusicViewHolder.popup!!.dismiss()
            PaperItemViewAdapter.MusicViewHolder.popup = null
        } else {
            GSYVideoManager.releaseAllVideos()
            finish()
        }
    }

    /** The node is gone, so its details screen closes. */
    fun onNodeDeleted() {
        finish()
    }

    override fun isCreateExhibitsPage(): Boolean = true

    /** The comment dialog updated the node's comments: its comment and like counts reload. */
    fun onUpdateComments() {
        loadCommentAndLike()
    }

    /** Reloads the node's comments: their count, and the like count with it. */
    fun refreshComments() {
        loadCommentAndLike()
    }

    /** The space the node is seen in; the node's settings dialog takes it as its space. */
    val landVisible: String?
        get() = spaceId

    /** The privacy type the node is shown with (1 public): sharing goes ahead only at 1. */
    val reportedType: Int
        get() = privacyType
}
