/*
 * Shows one space's page. It reads the ids passed in the intent, builds two tabbed pages (nodes
 * and stories) in a ViewPager2, points the header web view at the space, wires the header clicks,
 * and asks MinePresenter for the space info. The presenter answers through onSpaceLoaded or
 * onError. onSpaceLoaded stores the SpaceBean, fills the header, and attaches listeners that share
 * a node flag. Follow actions turn the stored followStatus into an operation type through
 * getFollowOperateType before loadFollowCount sends them. A reload asks for the space info again
 * and restarts loading in both tab fragments.
 */
package com.evtatra.main.mine

import android.content.Intent

import com.evtatra.main.base.BaseApplication

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.home.bean.LinkContentWrapBean
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.ui.main.MyFragmentAdapter
import adapter.click.MultiCaseClickListener
import app.ui.click.ClickActionListener
import app.ui.click.ClickDispatcher
import app.ui.click.TimeFormatter
import app.ui.click.ViewClickDispatcher
import app.camera.callbacks.ViewClickListener
import app.space.callback.SpaceCallback
import com.ctetin.expandabletextviewlibrary.app.StatusType
import app.follow.FollowManager
import app.home.click.StoryClickListener
import app.image.ImageLoader
import app.log.Logger
import app.log.ToastUtils
import app.mine.listener.AppBarOffsetListener
import app.mine.listener.AvatarClickListener
import app.mine.listener.ExpandCallback
import app.mine.listener.MineMoreClickListener
import app.mine.listener.TabSelectListener
import listener.UserNameClickListener
import app.ui.model.IndicatorItem
import app.ui.style.ViewStyler
import kotlin.jvm.internal.Ref
import mvp.MinePresenter

class SpaceActivity : BaseMVPActivity<ActivitySpaceCenterLayoutBinding, MinePresenter>(),
    SpaceCallback {

    /**
     * These ids come from intent extras read in initView and may be null. The fragment arguments,
     * the web view URL and the space request built in initData all use whatever values they hold
     * by then.
     */
    var userId: String? = null
    var spaceId: String? = null
    var commentId: String? = null
    var currentTab = 0
    var appBarExpanded = false
    /**
     * Reset to false each time a non-empty introduction is bound in onSpaceLoaded.
     */
    var introExpanded = false
    val tabItems: java.util.ArrayList<IndicatorItem> = java.util.ArrayList()

    /**
     * Assigned only in initData, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animParams: Pair<Int, Int>

    var fragments: java.util.ArrayList<Fragment>? = null
    var nodeFragment: OtherSpaceNodeFragment? = null
    var storyFragment: StoryFragment? = null
    var pagerAdapter: MyFragmentAdapter? = null

    /**
     * Stays null until the first onSpaceLoaded. updateFollowButton, loadFollowCount and
     * getFollowOperateType all read it, and each falls back to its null case before then.
     */
    var spaceBean: SpaceBean? = null

    override fun inflateBinding(): ActivitySpaceCenterLayoutBinding =
        com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding.inflate(layoutInflater)

    override fun createPresenter(): MinePresenter = MinePresenter()

    override fun isCreateExhibitsPage(): Boolean = true

    override fun initView() {
        // The companion startActivity sets only spaceId and userId, so commentId is non-null only
        // when another caller adds that extra.
        userId = intent?.getStringExtra("userId")
        spaceId = intent?.getStringExtra("spaceId")
        commentId = intent?.getStringExtra("commentId")
    }

    override fun initData() {
        applyDarkBarTheme()

        val nodeItem = IndicatorItem(
            resources.getString(R.string.mine_node),
            R.color.color_666666,
            R.color.color_F3F3F3,
            20,
            0
        )
        val storyItem = IndicatorItem(
            resources.getString(R.string.mine_story),
            R.color.color_666666,
            R.color.color_F3F3F3,
            20,
            0
        )
        tabItems.add(nodeItem)
        tabItems.add(storyItem)
        binding.tabLayout.populate(0, 4, 48, nodeItem, storyItem)

        fragments = ArrayList()
        val nodeArgs = Bundle()
        // A null spaceId is stored as a null string argument, not left out.
        nodeArgs.putString("spaceId", spaceId)
        val node = OtherSpaceNodeFragment()
        node.arguments = nodeArgs
        nodeFragment = node
        val storyArgs = Bundle()
        storyArgs.putBoolean("hasHeader", true)
        storyArgs.putString("spaceId", spaceId)
        storyArgs.putString("userId", userId)
        val story = StoryFragment()
        story.arguments = storyArgs
        storyFragment = story
        fragments!!.add(nodeFragment!!)
        fragments!!.add(storyFragment!!)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With a limit equal to the page count, which is two, both tab fragments stay created
        // while off screen, so onReloadData can reach both.
        binding.viewPager.offscreenPageLimit = fragments!!.size
        pagerAdapter = MyFragmentAdapter(this, fragments!!)
        binding.viewPager.adapter = pagerAdapter
        // The pager and the tab indicator are both set to page 0 without animation, so they agree
        // before any listener is attached.
        binding.viewPager.setCurrentItem(0, false)
        binding.tabLayout.select(0, false)
        binding.tabLayout.setOnItemChangedCallback(TabSelectListener(this))

        binding.viewPager.registerOnPageChangeCallback(InitFragmentPageListener(this))

        val wv = binding.webView

        // The space URL is loaded only when a spaceId was passed, but setupWebView runs in either
        // case.
        if (spaceId != null) {
            wv.loadSpaceUrl(spaceId!!, false)
        }

        wv.setupWebView()

        // 280dp in pixels paired with the screen height
        val offsetPx = (280 * resources.displayMetrics.density + 0.5f).toInt()
        val contentPx = resources.displayMetrics.heightPixels
        // For density 2.75, 280 * 2.75 + 0.5 = 770.5 truncates to 770. The added 0.5 rounds to the
        // nearest pixel, and animParams becomes (770, heightPixels).
        animParams = Pair(offsetPx, contentPx)

        // The back icon and backBtn share action code 13, and onExtraBackPressed triggers the same
        // action by clicking ivBack.
        binding.ivBack.setOnClickListener(ViewClickDispatcher(this, 13))

        binding.appbarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        binding.ivSearch.setOnClickListener(PageClickListener(this, 16))

        binding.ivShare.setOnClickListener(ViewClickListener(this, 15))

        binding.ivMore.setOnClickListener(ClickDispatcher(this, 9))

        binding.backBtn.setOnClickListener(ViewClickDispatcher(this, 13))

        // This ClickDispatcher is the one from app.explore.listeners, not the imported
        // app.ui.click class used for ivMore.
        binding.tvFollow.setOnClickListener(app.explore.listeners.ClickDispatcher(this, 12))

        binding.tvUserName.setOnClickListener(UserNameClickListener(1))

        binding.tvId.setOnClickListener(AvatarClickListener(1))

        binding.avatar.setOnClickListener(MineMoreClickListener(1))

        // A non-empty commentId opens the comment dialog straight away as a message view, tagged
        // so it can be found in the fragment manager.
        if (!commentId.isNullOrEmpty()) {
            CommentBottomDialog(this, spaceId, 1, commentId, null).apply {
                isMessage = true
            }.show(supportFragmentManager, "DIALOG_TAG_LOCATE_OUTER")
        }

        binding.tvComment.setOnClickListener(ClickActionListener(this, 12))

        binding.refreshLayout.setOnRefreshListener(app.dispatch.ClickRefreshCallbacks(this, 10))

        // The reply comes back through onSpaceLoaded or onError, and both stop the refresh
        // spinner.
        requestSpaceInfo()
    }

    /**
     * The layoutParams cast throws if the app bar's parent is not a CoordinatorLayout. If the
     * behavior is not an AppBarLayout.Behavior, the log prints true and no drag rule is set.
     * Otherwise the app bar can be dragged only while placeholderView is visible.
     */
    fun setupAppBarDragCallback() {
        val layoutParams = binding.appbarLayout.layoutParams
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        val appBarBehavior = behavior as? AppBarLayout.Behavior
        Logger.debug("SpaceActivity behavior->${appBarBehavior == null}")
        appBarBehavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return binding.placeholderView.visibility == View.VISIBLE
            }
        })
    }

    /**
     * Ends the refresh and stores the bean before updateFollowButton reads it. It then fills every
     * header field from the new space.
     */
    @SuppressLint("SetTextI18n")
    override fun onSpaceLoaded(space: SpaceBean) {
        binding.refreshLayout.finishRefresh()
        spaceBean = space
        updateFollowButton()

        with(binding) {
            tvId.text = String.format(getString(R.string.space_account_id), space.userAccount)
            // 备注
            tvUserName.text = if (space.note.isNullOrEmpty()) space.spaceName else space.note
            // Both the header and the collapsed bar title prefer the note. With note null or ""
            // they show spaceName.
            tvUserNameBar.text = if (space.note.isNullOrEmpty()) space.spaceName else space.note
            // 空间简介
            if (TextUtils.isEmpty(space.spaceDes?.trim())) {
                // The description is trimmed first, so a null or whitespace-only description shows
                // the empty placeholder text.
                tvIntroduction.text = resources.getText(R.string.space_other_introduction_empty)
            } else {
                introExpanded = false
                // The null check above makes the !! hold here, because TextUtils.isEmpty returns
                // true for null.
                val bean = LinkContentWrapBean(space.spaceDes!!.trim())
                bean.setStatus(StatusType.STATUS_EXPAND)
                tvIntroduction.bind(bean)
                tvIntroduction.setContent(bean.content)
            }

            // Captured by the click listeners below
            val hasNodes = Ref.BooleanRef()

            // 是否有节点
            if (!space.nodeNum.isNullOrEmpty() && space.nodeNum != "0") {
                // nodeNum is a string: null, "" and "0" mean no nodes, while a value such as "5"
                // shows the entry and reloads the web view.
                hasNodes.element = true
                tvSpaceIn.visibility = View.VISIBLE
                webView.reload()
            } else {
                hasNodes.element = false
                tvSpaceIn.visibility = View.GONE
            }

            // This listener and the placeholder listener hold the same BooleanRef. Each
            // onSpaceLoaded creates a new ref and replaces both listeners, so they never keep an
            // older flag.
            tvSpaceIn.setOnClickListener(
                app.click.ClickDispatcher(
                    3,
                    hasNodes,
                    this@SpaceActivity
                )
            )

            placeholderView.setOnClickListener(
                StoryClickListener(
                    1,
                    hasNodes,
                    this@SpaceActivity
                )
            )

            tvLikeCount.text = TimeFormatter.formatCount(space.likeNum)
            tvFansCount.text = TimeFormatter.formatCount(space.fansNum)

            // 头像
            space.headSculpture?.let {
                // When headSculpture is null, neither avatar view is loaded, and each keeps
                // whatever image it already had.
                ImageLoader.load(
                    avatar, R.drawable.user_avatar_default,
                    it
                )
            }
            space.headSculpture?.let {
                ImageLoader.load(
                    avatarBar, R.drawable.user_avatar_default,
                    it
                )
            }

            // The whole introduction block gets a listener that holds this load's SpaceBean, so it
            // must be replaced on every load, as it is here.
            clIntroduction.setOnClickListener(
                MultiCaseClickListener(
                    3,
                    space,
                    this@SpaceActivity
                )
            )

            // 空间简介展开折叠回调
            tvIntroduction.setExpandOrContractClickListener(
                ExpandCallback(this@SpaceActivity)
            )
        }
    }

    fun loadFollowCount(op: () -> Int) {
        // The supplier is invoked once, so operateFollow and DorneLix receive the same
        // operation type. Before the space loads, spaceBean is null and the user id passed on is
        // null.
        val op = op()
        FollowManager.instance.operateFollow(
            op,
            DorneLix(
                op,
                this@SpaceActivity
            ),
            spaceBean?.userId
        )
    }

    fun requestSpaceInfo() {
        // If presenter is null, no request is sent and the refresh spinner is never finished.
        presenter?.loadSpaceInfo(userId)
    }

    fun updateFollowButton() {
        // Status 0 and 3 show the unfollow text with a direct background, 1 shows followed, and 2
        // shows mutual following. A null bean or any other status leaves the button as it was.
        when (spaceBean?.followStatus) {
            0, 3 -> {
                binding.tvFollow.text = resources.getString(R.string.unfollow)
                binding.tvFollow.setBackgroundResource(R.drawable.shape_follow_bg_radius_30)
                ViewStyler.getInstance().setIcon(binding.tvFollow, R.drawable.icon_unfollow)
                binding.tvFollow.setTextColor(resources.getColor(R.color.color_988DFC, null))
            }

            1 -> {
                binding.tvFollow.text = resources.getString(R.string.followed)
                // The followed states set their background through ViewStyler, while status 0 and
                // 3 call setBackgroundResource directly.
                ViewStyler.getInstance().setBackground(R.drawable.shape_followed_bg_radius_30, binding.tvFollow)
                ViewStyler.getInstance().setIcon(binding.tvFollow, R.drawable.icon_followed)
                binding.tvFollow.setTextColor(resources.getColor(R.color.color_999999, null))
            }

            2 -> {
                binding.tvFollow.text = resources.getString(R.string.followed_each_other)
                ViewStyler.getInstance().setBackground(R.drawable.shape_followed_bg_radius_30, binding.tvFollow)
                ViewStyler.getInstance().setIcon(binding.tvFollow, R.drawable.icon_followed_each_other)
                binding.tvFollow.setTextColor(resources.getColor(R.color.color_999999, null))
            }
        }
    }

    /**
     * Called when the space web view has been revealed: shows the action view that closes it.
     */
    fun wide() {
        binding.actionView.visibility = View.VISIBLE
    }

    /**
     * Pull-to-refresh stays off while the space web view is shown.
     */
    fun onShowSpaceWebView() {
        binding.refreshLayout.setEnableRefresh(false)
    }

    override fun onError(message: String) {
        // Finishing the refresh here keeps a failed pull-to-refresh from spinning forever.
        binding.refreshLayout.finishRefresh()
        ToastUtils.showToastSafely(this, message)
    }

    override fun showLoading() {
        // Not needed
    }

    override fun hideLoading() {
        // Not needed
    }

    override fun onReloadData() {
        requestSpaceInfo()
        // Both pages get refreshType 1 before loading again. Only the node page also clears
        // sessionId before loadNodes.
        nodeFragment?.apply { this.refreshType = 1; this.sessionId = null; loadNodes() }
        storyFragment?.apply { this.refreshType = 1; loadStories() }
    }

    override fun onExtraBackPressed() {
        // Handle when iv_back visible (delegate to click handler)
        if (binding.ivBack.visibility == View.VISIBLE) {
            // When the back icon is visible, the system back acts like a tap on it instead of
            // closing the page.
            binding.ivBack.performClick()
        } else {
            finish()
        }
    }

    companion object {
        /** Opens the space page of spaceId. */
        @JvmStatic
        fun startActivity(spaceId: String?, userId: String?) {
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
            // startActivity to launch from it.
            val context = BaseApplication.instance
            context.startActivity(
                Intent(context, SpaceActivity::class.java).putExtra("spaceId", spaceId).putExtra("userId", userId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // Maps the current follow status and the tapped action to a follow operation type
        @JvmStatic
        fun getFollowOperateType(local: Int, activity: SpaceActivity): Int {
            // Status 0 gives 1 for any local, and status 2 gives 0 for local 0, else 2. Status 3
            // gives 1 for local 0, else 2. Status 1, a null bean or other values give 0. For
            // example, status 3 with local 1 gives 2.
            return when (activity.spaceBean?.followStatus) {
                0 -> 1
                2 -> if (local == 0) 0 else 2
                3 -> if (local == 0) 1 else 2
                else -> 0
            }
        }

        // The follow state resolved into the operation type that loadFollowCount sends.
        @JvmStatic
        fun resolveFollowState(local: Int, activity: SpaceActivity): Int =
            getFollowOperateType(local, activity)
    }
}
