/*
 * Builds a home feed made of a banner carousel, a horizontal hot-space list, a paged story strip
 * and a node list, all inside a pull-to-refresh layout. loadData resets the page and requests all
 * four data sets. The HomeListener callbacks (showHotBanners, showHotSpace, showRecommendStory,
 * showHotNode) fill the views. Each callback also posts its own numbered message to
 * RefreshHandler, which ends the refresh animation only when all four have reported. initView must
 * run before any callback or onDestroy, because it creates the lateinit handler and the adapters
 * those methods use.
 */
package com.evtatra.main.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ProfilePickerTouchCallbacks
import com.evtatra.main.search.SearchActivity
import app.home.BannerApi
import app.home.HomeManager
import app.home.HotBannerListType
import app.home.callback.HotListCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.home.adapter.HotBannerAdapter
import com.evtatra.main.home.adapter.HotStoryAdapter
import com.evtatra.main.home.adapter.SpaceAdapter
import com.evtatra.main.home.bean.HotBannerBean
import com.evtatra.main.home.bean.HotNodeBean
import com.evtatra.main.home.bean.HotSpaceBean
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.home.bean.RecommendStoryBean
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.mine.StoryView
import com.evtatra.main.utils.DialogHolder
import app.home.listener.HomeListener
import home.HomeListCallback
import home.HomePresenter
import java.lang.ref.WeakReference
import app.home.listeners.RecommendRefreshListener
import app.home.listeners.RecommendSpaceActionHandler
import app.home.listeners.RecommendStoryOpenHandler
import app.log.Logger
import app.log.ToastUtils
import model2.CountDownFinishedEvent
import model2.LevelItem
import model2.TextItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statistics.VisitReporter
import app.ui.style.ViewStyler

class RecommendFragment : BaseMVPFragment<FragmentRecommendLayoutBinding, HomePresenter>(), HomeListener {
    lateinit var mContext: Context
    /**
     * Current node page, reset to 1 by loadData and passed both to loadHotNodes and to updateNodes
     * in showHotNode.
     */
    var page = 1
    /**
     * Assigned from hotNodeBean.pages each time showHotNode runs.
     */
    var totalPages = 0
    /**
     * Node page size, 25 items per request.
     */
    val pageSize = 5 *  5
    private val subPageSize = 4 *  5

    /**
     * mContext is lateinit, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }


    private var bannerAdapter: HotBannerAdapter? = null
    var spaceAdapter: SpaceAdapter? = null
    private var storyAdapter: HotStoryAdapter? = null

    /**
     * Created in initView; showHot* callbacks and onDestroy dereference it, so they must not run
     * before initView.
     */
    private lateinit var handler: RefreshHandler

    /**
     * Finishes the pull-to-refresh once banner (1), space (2), story (3) and node (4) data have all arrived.
     */
    class RefreshHandler(
        activity: HomeActivity?,
        private val refreshLayout: SmartRefreshLayout
    ) : Handler(Looper.getMainLooper()) {

        /**
         * Held weakly so a queued message does not keep the activity alive; once it is collected,
         * handleMessage returns without touching any flag.
         */
        private val activityRef = WeakReference(activity)
        var bannerDone = false
        var spaceDone = false
        var storyDone = false
        var nodeDone = false

        /**
         * Each what value only sets its flag, so repeats are harmless and an unknown value changes
         * nothing. Example: banner, space and story arrive and nothing happens; node then arrives,
         * finishRefresh runs and all four flags clear, so the next refresh again needs four
         * messages.
         */
        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity ?: return
            when (msg.what) {
                1 -> bannerDone = true
                2 -> spaceDone = true
                3 -> storyDone = true
                4 -> nodeDone = true
            }
            if (bannerDone && storyDone && nodeDone && spaceDone) {
                refreshLayout.finishRefresh()
                bannerDone = false
                spaceDone = false
                storyDone = false
                nodeDone = false
            }
        }
    }


    companion object {
        /**
         * Drops null and empty ids before reporting with type 1, e.g. ids "a", null, "" report
         * only "a"; an empty list reports an empty id list.
         */
        fun collectSpaceIds(list: List<SpaceBean>) {
            val confirmedIds = list.mapNotNull { it.spaceId?.takeIf { id -> id.isNotEmpty() } }
            VisitReporter.reportVisit(1, confirmedIds)
        }
    }

    override fun initView() {
        // The cast throws ClassCastException if the host is not a HomeActivity. The 50 ms delayed
        // runnable expands the app bar and ends any refresh on the main looper.
        handler = RefreshHandler(mActivity as HomeActivity, binding.slHome).apply {
            postDelayed(
                {
                    binding.appbarLayout.setExpanded(true)
                    binding.slHome.finishRefresh()
                }, 50L
            )
        }

        // 图片圆角
        val dpToPx = (12 * mContext.resources.displayMetrics.density + 0.5f).toInt()
        // 12 dp converted to pixels with +0.5 rounding, e.g. density 2.75 gives 33 + 0.5 = 33.5,
        // truncated to 33.
        bannerAdapter = HotBannerAdapter(dpToPx)

        spaceAdapter = SpaceAdapter(
            mContext, RecommendSpaceActionHandler(this@RecommendFragment)
        )
        storyAdapter = HotStoryAdapter(
            mContext, RecommendStoryOpenHandler(this@RecommendFragment)
        )

        val indicatorMargin = resources.getDimensionPixelOffset(R.dimen.dp_6)
        val sliderDistance = resources.getDimensionPixelOffset(R.dimen.dp_12)
        val bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_12)
        val indicatorSize = resources.getDimensionPixelOffset(R.dimen.dp_4)
        binding.bannerViewPager.apply {
            setAutoPlay(true)
            setInterval(3000)
            setScrollDuration(500)
            setOffScreenPageLimit(2)
            // Corner radius reuses the dp_12 value held in bottomMargin.
            setRoundCorner(bottomMargin)
            val margin = indicatorMargin.toFloat()
            // Indicator height comes from the dp_6 value in indicatorMargin.
            setIndicatorHeight(margin.toInt())
            showIndicatorWhenOneItem(false)
            val indicator = binding.indicatorView
            if (indicator is View) {
                setIndicatorView(indicator)
            }
            setIndicatorVisibility(0)
            stopLoopWhenDetachedFromWindow(true)
            disallowParentInterceptDownEvent(true)
            setIndicatorSliderGap(indicatorSize)
            setIndicatorGravity(4)
            val fragmentLifecycle = this@RecommendFragment.lifecycle
            // The banner view observes the fragment lifecycle, so its auto-play is tied to this
            // fragment rather than the activity.
            fragmentLifecycle.addObserver(this)
            setLifecycleRegistry(fragmentLifecycle)
            setIndicatorStyle(4)
            setIndicatorSlideMode(4)
            setOrientation(0)
            setIndicatorSliderWidth(margin.toInt(), sliderDistance)

            // The !! throws if resources is null; colors are read without a theme.
            val lightColor = requireActivity().resources?.getColor(R.color.color_999999, null)!!
            val darkColor = requireActivity().resources?.getColor(R.color.color_444444, null)!!
            setIndicatorSliderColor(lightColor, darkColor)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            setAdapter(bannerAdapter)
            // The click casts the item at the tapped position to HotBannerBean and passes it to
            // BannerJumpListener.
            setOnPageClickListener { _, position ->
                val hotBanner = data[position] as HotBannerBean
                BannerJumpListener(mContext).jumpListener(hotBanner)
            }
            // Builds the pager with an empty list so showHotBanners can later call refreshData on
            // an already created banner.
            create(ArrayList<HotBannerBean>())
        }

        binding.rvHotSpace.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = spaceAdapter
        }
        ViewStyler.getInstance().setIconDrawable(binding.tvHotSpaceMore, R.drawable.icon_more_arrow)
        // Opens CommActivity with the space explore index in the bundle.
        binding.tvHotSpaceMore.setOnClickListener {
            val bundle = Bundle().apply {
                putInt(AppConstants.KEY_EXPLORE_TYPE, EXPLORE_SPACE_INDEX)
            }
            requireContext().startActivity(CommActivity::class.java, bundle)
        }


        binding.rvStory.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // Snaps so one story page at a time is shown; showRecommendStory groups stories two
            // per page.
            PagerSnapHelper().attachToRecyclerView(binding.rvStory)
            adapter = storyAdapter
        }

        ViewStyler.getInstance().setIconDrawable(binding.tvStoryMore, R.drawable.icon_more_arrow)
        // Opens CommActivity with the story explore index.
        binding.tvStoryMore.setOnClickListener {
            val bundle = Bundle().apply {
                putInt(AppConstants.KEY_EXPLORE_TYPE, EXPLORE_STORY_INDEX)
            }
            requireContext().startActivity(CommActivity::class.java, bundle)
        }
        binding.searchView.setOnClickListener {
            requireContext().startActivity(SearchActivity::class.java, null)
        }

        binding.slHome.setEnableAutoLoadMore(true)
        // Pull-to-refresh and load-more are both routed to RecommendRefreshListener.
        binding.slHome.setOnRefreshLoadMoreListener(RecommendRefreshListener(this@RecommendFragment))

        loadData()

        binding.coordinatorLayout.setOnInterceptTouchListener(ProfilePickerTouchCallbacks(this, 0))
    }

    /**
     * The banner request goes straight through HomeManager with a HomeListCallback around the
     * presenter's view, and only when that view is non-null. Spaces and stories always ask for
     * page 1 of 10, and nodes ask for page 1 of pageSize. The presenter!! throws if the presenter
     * is null.
     */
    fun loadData() {
        page = 1
        presenter!!.apply {
            getView()?.let {
                it.hideLoading()
                val onLoadListener = HomeListCallback(it)
                val client = HomeManager.instance
                client.requestWithTypeReference(
                    client.create(BannerApi::class.java).listFrontBanner(HashMap()),
                    HotListCallback(onLoadListener),
                    HotBannerListType()
                )
            }
            loadHotSpaces(1, 10)
            loadRecommendStories(1, 10)
            loadHotNodes(page, pageSize)
        }
        binding.slHome.setEnableLoadMore(true)
    }

    /**
     * autoRefresh(50) starts a refresh after 50 ms, which drives the refresh listener and so
     * loadData's cycle of four callbacks.
     */
    fun scrollToTopAndRefresh() {
        binding.nodeView.mRecyclerView?.let {
            it.layoutManager?.scrollToPosition(0)
        }
        binding.appbarLayout.setExpanded(true)
        binding.slHome.autoRefresh(50)
    }

    /**
     * On error, both refresh and load-more are finished directly, without going through
     * RefreshHandler, and every skeleton is hidden so placeholders do not stay on screen.
     */
    override fun showMessage(msg: String) {

        ToastUtils.showToastSafely(mContext as Activity, msg)
        binding.slHome.finishLoadMore()
        binding.slHome.finishRefresh()
        binding.bannerSkeletonView.visibility = View.GONE
        binding.spaceSkeletonView.root.visibility = View.GONE
        binding.narrativeSkeletonView.root.visibility = View.GONE
    }

    override fun showHotBanners(banners: List<HotBannerBean>) {
        binding.bannerSkeletonView.visibility = View.GONE
        // Sent before the empty check so an empty result still counts toward finishing the
        // refresh.
        handler.sendEmptyMessage(1)
        if (banners.isEmpty()) {
            binding.bannerViewPager.visibility = View.GONE
        } else {
            binding.bannerViewPager.visibility = View.VISIBLE
            val bannerView = binding.bannerViewPager
            // Posted so the banner data is set after the view's pending layout pass.
            bannerView.post {
                bannerView.refreshData(banners)
            }
        }
    }

    override fun showHotSpace(spaceBean: HotSpaceBean) {
        binding.spaceSkeletonView.root.visibility = View.GONE
        // Counts toward the refresh even when no spaces came back.
        handler.sendEmptyMessage(2)
        if (spaceBean.data.isNullOrEmpty()) {
            binding.rvHotSpace.visibility = View.GONE
            binding.tvHotSpace.visibility = View.GONE
            binding.tvHotSpaceMore.visibility = View.GONE
        } else {
            binding.rvHotSpace.visibility = View.VISIBLE
            binding.tvHotSpace.visibility = View.VISIBLE
            binding.tvHotSpaceMore.visibility = View.VISIBLE
            // The !! relies on initView having created the adapter.
            spaceAdapter!!.setData(spaceBean.data)
            collectSpaceIds(spaceBean.data)
        }
    }

    /**
     * Puts the given hot spaces in the space list and reports their ids, as showHotSpace does.
     */
    fun setHotSpaceData(data: List<SpaceBean>) {
        spaceAdapter?.setData(data)
        collectSpaceIds(data)
    }

    override fun showRecommendStory(storyBean: RecommendStoryBean) {
        binding.narrativeSkeletonView.root.visibility = View.GONE
        // Counts toward the refresh even when no stories came back.
        handler.sendEmptyMessage(3)
        if (storyBean.data.isNullOrEmpty()) {
            binding.tvStory.visibility = View.GONE
            binding.tvStoryMore.visibility = View.GONE
            binding.rvStory.visibility = View.GONE
        } else {
            binding.tvStory.visibility = View.VISIBLE
            binding.tvStoryMore.visibility = View.VISIBLE
            binding.rvStory.visibility = View.VISIBLE
            // Stories are grouped into pages of two, rounding up. Example: 5 stories give pages =
            // 3, as [0,2), [2,4) and [4,5). Two or fewer stories go into a single bean. subList
            // pages are views backed by narrativeList.
            val narrativeList = storyBean.data as MutableList<NarrativeBean>
            val dataList = mutableListOf<RecommendStoryBean>()
            if (narrativeList.size > 2) {
                //把data按每页2条重新组织成多个RecommendStoryBean
                var pages = narrativeList.size / 2
                if (narrativeList.size % 2 != 0) {
                    pages++
                }
                //RecommendStoryBean每页2条
                for (i in 0 until pages) {
                    val node =
                        if (i == pages - 1) {//最后一页取剩余数据
                            RecommendStoryBean(data = narrativeList.subList(i * 2, narrativeList.size))
                        } else {
                            RecommendStoryBean(data = narrativeList.subList(i * 2, i * 2 + 2))
                        }
                    dataList.add(node)
                }
            } else {
                dataList.add(RecommendStoryBean(data = narrativeList))
            }
            storyAdapter!!.setData(dataList)
            // Reports the ungrouped story list, not the paged beans.
            StoryView.NarrativeIdCollector.reportIds(storyBean.data)
        }
    }

    override fun showHotNode(hotNodeBean: HotNodeBean) {
        // Counts toward the refresh before any data check.
        handler.sendEmptyMessage(4)
        totalPages = hotNodeBean.pages
        // Empty node data ends load-more and hides the node view; otherwise load-more ends only
        // when updateNodes invokes its completion lambda.
        if (hotNodeBean.data.isNullOrEmpty()) {
            binding.slHome.finishLoadMore()
            binding.nodeView.visibility = View.GONE
        } else {
            binding.nodeView.visibility = View.VISIBLE
            binding.nodeView.let {
                it.updateNodes(hotNodeBean.data, page, false, -1) {
                    binding.slHome.finishLoadMore()
                    binding.nodeView.hideLoading()
                }
            }
        }

    }

    /**
     * A finished countdown scrolls the feed to the top and starts a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: CountDownFinishedEvent) {
        scrollToTopAndRefresh()
    }

    /**
     * Dismisses the dialog that is still showing and shows the event's message, if any.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoContentBlockEvent(event: TextItem) {
        // The shared dialog is only dismissed and cleared while the activity is not finishing and
        // the dialog is showing. The toast is shown in either case when text is non-null.
        if (!requireActivity().isFinishing) {
            DialogHolder.dialog?.let {
                if (it.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
        event.text?.let { ToastUtils.showToastSafely(requireActivity(), it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.debug("onTabItemChangeEvent")
        // The !! throws NullPointerException if a null LevelItem is delivered.
        binding.nodeView.setSkinType(event!!.level)
    }

    override fun onResume() {
        super.onResume()
        (mActivity as HomeActivity).onFragmentResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeCallbacksAndMessages(null) also removes the 50 ms runnable posted in initView, so
        // nothing queued can touch the refresh layout after destroy.
        handler.removeMessages(1)
        handler.removeMessages(2)
        handler.removeMessages(3)
        handler.removeMessages(4)
        handler.removeCallbacksAndMessages(null)
    }

    override fun createPresenter(): HomePresenter = HomePresenter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecommendLayoutBinding =
        FragmentRecommendLayoutBinding.inflate(inflater, container, false)
}
