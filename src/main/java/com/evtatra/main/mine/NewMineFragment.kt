package com.evtatra.main.mine

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.click.MultiActionClickListener
import app.holder.IntHolder
import app.image.loadAvatar
import app.listener.UserInfo
import app.message2.MessageMarkRepository
import app.mine.listener.MessageMarkCallback
import app.mine.listener.MineActionClickListener
import app.mine.listener.MineAvatarClickListener
import app.mine.listener.MineFollowClickListener
import app.mine.listener.MineOffsetChangedListener
import app.space.callback.SpaceCallback
import app.ui.click.ClickActionListener
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickDispatcher
import app.ui.listener.DispatchClickListener
import app.ui.model.IndicatorItem
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.widget.TabLayout
import com.evtatra.main.ui.main.MyFragmentAdapter
import com.evtatra.main.utils.Utils
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import mvp.MinePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The signed-in user's own space, the third tab of HomeActivity: the profile header (avatar, name,
 * account, introduction, follow, fan and like counts), the node and story lists in two pages, and
 * the space view that opens over them. The header's listeners live in app.mine.listener.
 */
class NewMineFragment : BaseMVPFragment<FragmentMineCenterLayoutBinding, MinePresenter>(),
    SpaceCallback {

    var currentTab = 0

    /**
     * A comment to open on arrival; HomeActivity sets it and calls showCommentDialog.
     */
    var commentId: String? = null

    var avatarUrl: String? = null

    /**
     * The unread-message dot, shown by HomeActivity when message marks arrive.
     */
    var headerIcon: View? = null

    var hostActivity: Activity? = null
    var rootView: View? = null

    /**
     * True once the view and its listeners are set up.
     */
    var isInitialized = false

    /**
     * True while the expanded header look is applied; MineOffsetChangedListener flips it at 90%
     * of the app bar's scroll range.
     */
    var isCollapsed = true

    /**
     * Set when the header has faded out, so updateAnimState hides it.
     */
    var needHide = false

    /**
     * True from the start of the space view animation until the body has faded out.
     */
    var isAnimIng = false

    /**
     * The space view's travel: 280dp in pixels, then the screen height.
     */
    lateinit var animParams: Pair<Int, Int>

    var fragments: ArrayList<Fragment>? = null
    var spaceNodeFragment: SpaceNodeFragment? = null
    var storyFragment: StoryFragment? = null
    var pagerAdapter: MyFragmentAdapter? = null
    var spaceBean: SpaceBean? = null

    /**
     * Whether the space has nodes; the space view opens only then. Read by the click listener at
     * click time.
     */
    private val hasNodes = Ref.BooleanRef()

    override fun createPresenter(): MinePresenter = MinePresenter()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineCenterLayoutBinding =
        FragmentMineCenterLayoutBinding.inflate(inflater, container, false)

    override fun initData() {
        commentId = arguments?.getString("comment_id")
        val userInfo = UserInfo.SingletonHolder.getInstance()

        fragments = ArrayList()
        val nodeArgs = Bundle()
        nodeArgs.putBoolean("hasHeader", true)
        nodeArgs.putString("spaceId", userInfo.spaceId)
        nodeArgs.putInt("from_page", 0)
        val node = SpaceNodeFragment()
        node.arguments = nodeArgs
        spaceNodeFragment = node
        val storyArgs = Bundle()
        storyArgs.putBoolean("hasHeader", true)
        storyArgs.putString("spaceId", userInfo.spaceId)
        storyArgs.putString("userId", userInfo.userId)
        val story = StoryFragment()
        story.arguments = storyArgs
        storyFragment = story
        // Page i is tab i: 0 nodes, 1 stories.
        fragments!!.add(node)
        fragments!!.add(story)
    }

    override fun initView() {
        val binding = binding!!
        hostActivity = requireActivity()
        rootView = binding.root
        headerIcon = binding.messageDot

        val offsetPx = (280 * resources.displayMetrics.density + 0.5f).toInt()
        animParams = Pair(offsetPx, resources.displayMetrics.heightPixels)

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
        binding.tabBar.populate(0, 4, 48, nodeItem, storyItem)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.offscreenPageLimit = fragments!!.size
        pagerAdapter = MyFragmentAdapter(requireActivity(), fragments!!)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(0, false)
        binding.tabBar.select(0, false)
        binding.tabBar.setOnItemChangedCallback(object : TabLayout.OnItemChangedListener {
            override fun onItemChanged(index: Int) {
                if (binding.viewPager.currentItem != index) {
                    binding.viewPager.setCurrentItem(index, false)
                }
                currentTab = index
            }
        })
        binding.viewPager.registerOnPageChangeCallback(NewMineFragmentPageCallback(this))

        binding.appBarLayout.addOnOffsetChangedListener(MineOffsetChangedListener(this))
        binding.refreshLayout.setOnRefreshListener { refreshData() }

        // Header actions: avatar viewer, comments on the own space, edit profile (also from the
        // name), settings, message notifications, search, share, and the create menu from the tip.
        binding.avatarView.setOnClickListener(MineAvatarClickListener(this, 0))
        binding.headerActionView.setOnClickListener(MineAvatarClickListener(this, 1))
        binding.profileActionButton.setOnClickListener(ClickDispatchListener(this, 14))
        binding.headerMoreView.setOnClickListener(ClickDispatcher(this, 8))
        binding.headerStartView.setOnClickListener(DispatchClickListener(this, 9))
        binding.headerEndView.setOnClickListener(app.ui.click2.ViewClickDispatcher(this, 15))
        binding.headerCenterView.setOnClickListener(app.explore.listeners.ClickDispatcher(this, 11))
        binding.nameView.setOnClickListener(MineActionClickListener(this, 0))
        binding.tipView.setOnClickListener(MineActionClickListener(this, 1))

        // Follows open the follow tab, fans the fan tab.
        binding.followCountView.setOnClickListener(MineFollowClickListener(this, 0))
        binding.followLabelView.setOnClickListener(MineFollowClickListener(this, 0))
        binding.fansCountView.setOnClickListener(ClickActionListener(this, 11))
        binding.fansLabelView.setOnClickListener(ClickActionListener(this, 11))

        // The space view: opened from the space entry, closed by the action view (and by back).
        binding.spaceWebView.setupWebView()
        val spaceId = UserInfo.SingletonHolder.getInstance().spaceId
        if (spaceId != null) {
            binding.spaceWebView.loadSpaceUrl(spaceId, true)
        }
        binding.clickTargetView.setOnClickListener(
            MultiActionClickListener(MultiActionClickListener.CLICK_SHOW_GL_VIEW, hasNodes, this)
        )
        binding.actionView.setOnClickListener { closeSpaceView() }

        isInitialized = true
        loadSpaceInfo()
        loadMessageMark()
        showCommentDialog()
    }

    /**
     * Reloads the header and marks both lists for a reload from their first page.
     */
    fun refreshData() {
        loadSpaceInfo()
        loadMessageMark()
        nodeListShouldRefresh = true
        narrativeListShouldRefresh = true
        EventBus.getDefault().post(IntHolder(0))
        EventBus.getDefault().post(IntHolder(1))
    }

    fun loadSpaceInfo() {
        presenter?.loadSpaceInfo(UserInfo.SingletonHolder.getInstance().userId)
    }

    fun loadMessageMark() {
        MessageMarkRepository.instance.getMessageMark(MessageMarkCallback(this))
    }

    /**
     * Opens the comment sheet on commentId once, then forgets it.
     */
    fun showCommentDialog() {
        val id = commentId
        if (TextUtils.isEmpty(id) || !isAdded) {
            return
        }
        commentId = null
        CommentBottomDialog(
            requireActivity(),
            UserInfo.SingletonHolder.getInstance().spaceId,
            1,
            id,
            null
        ).apply {
            isMessage = true
        }.show(requireActivity().supportFragmentManager, "DIALOG_TAG_LOCATE_INNER")
    }

    override fun onSpaceLoaded(space: SpaceBean) {
        val binding = binding ?: return
        binding.refreshLayout.finishRefresh()
        spaceBean = space
        val name = space.spaceName
        binding.nameView.text = name
        binding.collapsedTitleView.text = name
        binding.accountView.text =
            String.format(getString(R.string.space_account_id), space.userAccount)
        val intro = space.spaceDes?.trim()
        binding.introView.text =
            if (TextUtils.isEmpty(intro)) getString(R.string.edit_select_profile) else intro
        binding.followCountView.text = Utils.formatCount(space.followNum?.toIntOrNull() ?: 0)
        binding.fansCountView.text = Utils.formatCount(space.fansNum?.toIntOrNull() ?: 0)
        binding.likeCountView.text = Utils.formatCount(space.likeNum?.toIntOrNull() ?: 0)
        space.headSculpture?.let {
            avatarUrl = it
            loadAvatar(binding.avatarView, it)
        }
        // The space view opens only when the space has nodes.
        hasNodes.element = !space.nodeNum.isNullOrEmpty() && space.nodeNum != "0"
        binding.clickTargetView.visibility = if (hasNodes.element) View.VISIBLE else View.GONE
        isLoaded = true
    }

    override fun onError(message: String) {
        binding?.refreshLayout?.finishRefresh()
        app.log.ToastUtils.showToastSafely(requireActivity(), message)
    }

    /**
     * The app bar can be dragged only while the space view is closed.
     */
    fun setupDragCallback() {
        val binding = binding ?: return
        val layoutParams = binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams?.behavior as? AppBarLayout.Behavior ?: return
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return this@NewMineFragment.binding?.actionView?.visibility != View.VISIBLE
            }
        })
    }

    /**
     * Called as the space view animation steps finish: hides the faded header once it is out and
     * shows the action view that closes the space view.
     */
    fun updateAnimState() {
        val binding = binding ?: return
        if (needHide) {
            binding.headerLayout.visibility = View.INVISIBLE
        }
        binding.actionView.visibility = View.VISIBLE
    }

    /**
     * After the body has faded out: hides it and restores the alpha of both faded parts, so they
     * come back whole when the space view closes.
     */
    fun resetAnimViews() {
        val binding = binding ?: return
        binding.bodyLayout.visibility = View.INVISIBLE
        binding.headerLayout.alpha = 1f
        binding.bodyLayout.alpha = 1f
        needHide = false
    }

    /**
     * Closes the space view and brings back the header, the lists, pull-to-refresh and the
     * bottom bar.
     */
    fun closeSpaceView() {
        val binding = binding ?: return
        binding.actionView.visibility = View.GONE
        binding.spaceWebView.visibility = View.GONE
        binding.spaceWebView.translationX = 0f
        binding.spaceWebView.translationY = 0f
        binding.headerLayout.alpha = 1f
        binding.bodyLayout.alpha = 1f
        binding.headerLayout.visibility = View.VISIBLE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.refreshLayout.setEnableRefresh(true)
        ((activity as? HomeActivity)?.binding as? ActivityHomeLayoutBinding)?.navigationTab?.visibility = View.VISIBLE
        needHide = false
        isAnimIng = false
    }

    /**
     * A publish or delete elsewhere sets isRefreshEnabled and posts IntHolder(0) or (1); the
     * header reloads and the matching list is marked for its own reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineRefreshEvent(event: IntHolder) {
        if (!isRefreshEnabled) {
            return
        }
        isRefreshEnabled = false
        if (event.value == 0) {
            nodeListShouldRefresh = true
        } else {
            narrativeListShouldRefresh = true
        }
        if (isInitialized) {
            loadSpaceInfo()
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    companion object {
        /**
         * Set by publish and delete callbacks so the next IntHolder event refreshes this screen.
         */
        @JvmField
        var isRefreshEnabled = false

        /**
         * True once the own space has been loaded.
         */
        @JvmField
        var isLoaded = false

        /**
         * Read and cleared by SpaceNodeFragment and StoryFragment: reload from the first page.
         */
        @JvmField
        var nodeListShouldRefresh = false

        @JvmField
        var narrativeListShouldRefresh = false

        @JvmStatic
        fun getBinding(fragment: NewMineFragment): FragmentMineCenterLayoutBinding {
            return fragment.binding!!
        }
    }
}
