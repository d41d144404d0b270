/*
 * Lists a user's stories with pull-to-refresh and load-more, choosing one of three request paths
 * in loadData. Liked stories are requested directly through the HTTP client, the signed-in user's
 * own page asks the presenter for two queries, and another user's stories go through one presenter
 * query. Replies come back through the HomeView callbacks, where showRecommendStory binds the page
 * into storyView and turns load-more on or off from hasNext. pageNum is public and is reset to 1
 * by every refresh path here. The static refreshedByEvent flag and
 * NewMineFragment.narrativeListShouldRefresh keep EventBus reloads and onVisible from loading the
 * same first page twice.
 */
package com.evtatra.main.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.HttpRequestManager
import app.home.BannerApi
import app.home.callback.RecommendStoryCallback
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentStoryLayoutBinding
import com.evtatra.main.home.bean.Query
import com.evtatra.main.home.bean.RecommendStoryBean
import contract.HomeView
import app.holder.IntHolder
import home.HomePresenter
import home.StoryCallback
import app.mine.listener.StoryPagingListener
import app.log.Logger
import app.log.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import model2.LevelItem
import app.listener.UserInfo

/*   我创作的  */
class StoryFragment : BaseMVPFragment<FragmentStoryLayoutBinding, HomePresenter>(), HomeView {

    companion object {
        // Set once the list has been reloaded by a mine-center refresh event
        @JvmField
        var refreshedByEvent: Boolean = false
    }

    private var storyBean: RecommendStoryBean? = null

    private var spaceId: String? = null

    var userId: String? = null

    /**
     * The name of the user whose stories are listed; the home screen sets it with userId.
     */
    var userName: String? = null
    /**
     * Read from the "likedPage" argument; true sends loadData to the liked-stories endpoint and
     * makes showRecommendStory bind in mode 2.
     */
    private var likedPage: Boolean = false
    /**
     * Passed to every bindNarratives call; computed in initView from userId as it stands at that
     * moment.
     */
    private var isSelfPage: Boolean = false
    /**
     * Last mode given to setFrom, 2 for liked and 0 otherwise, so onTabItemChangeEvent can apply
     * it again.
     */
    private var fromType: Int = 0
    /**
     * One-based; page 1 means a fresh list.
     */
    var pageNum = 1
    private val pageSize = 20

    // 1 asks the next loadStories for a full refresh from the first page.
    var refreshType = 0

    override fun initView() {
        isSelfPage = UserInfo.SingletonHolder.getInstance().userId.equals(userId)
        binding.storyView.setRefreshCallback(
            StoryPagingListener(
                this
            )
        )
    }

    /**
     * Loads the stories of pageNum; a pending refreshType 1 first goes back to page 1 and is used
     * up, so a later load-more goes on from there.
     */
    fun loadStories() {
        if (refreshType == 1) {
            refreshType = 0
            pageNum = 1
        }
        loadData()
    }

    fun loadData() {
        // A first page scrolls to the top and turns load-more back on, since showRecommendStory
        // turns it off after a last page.
        if (pageNum == 1) {
            binding.storyView.mRecyclerView?.layoutManager?.scrollToPosition(0)
            binding.storyView.setEnableLoadMore(true)
        }
        if (likedPage) {
            val query = Query(spaceId, userId, 2)
            // If the presenter has no view, nothing is requested and no loading state is shown.
            val view = presenter!!.getView()
            if (view != null) {
                view.showLoading()
                // The reply passes through RecommendStoryCallback and StoryCallback to the
                // presenter's view and is parsed as RecommendStoryBean; page and size are sent as
                // strings.
                val listener = StoryCallback(view)
                val client = HttpRequestManager.instance
                val callback = RecommendStoryCallback(listener)
                val service = client.create(BannerApi::class.java)
                val params = HashMap<String, Any>()
                params["pageNum"] = pageNum.toString()
                params["pageSize"] = pageSize.toString()
                params["query"] = query
                client.request(service.pageLikeNarrative(params), callback, RecommendStoryBean::class.java)
            }
        } else if (userId == UserInfo.SingletonHolder.getInstance().userId) {
            loadSelfData()
        } else {
            val query = Query(spaceId, userId, 2)
            presenter!!.loadQueryStories(pageNum, pageSize, query)
        }
    }

    private fun loadSelfData() {
        // Overwrites spaceId and userId with the signed-in values, so later loads and the padding
        // check in showRecommendStory use them.
        spaceId = UserInfo.SingletonHolder.getInstance().spaceId
        userId = UserInfo.SingletonHolder.getInstance().userId
        val storyQuery = Query(spaceId, userId, 2)
        val narrativeQuery = Query(spaceId, userId, 1)
        // Two queries for the same pageNum, type 2 and then type 1, each reported through the view
        // on its own.
        presenter!!.loadQueryStories(pageNum, pageSize, storyQuery)
        presenter!!.loadQueryStories(
            pageNum,
            pageSize,
            narrativeQuery
        )
    }

    override fun hideLoading() {
        binding.storyView.finishRefreshAndLoad()
        binding.skeletonView.skeletonLayout.visibility = View.GONE
    }

    override fun showMessage(msg: String) {
        hideLoading()
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    override fun showLoading() {
        binding.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        showLoading()
        loadData()
    }

    override fun showRecommendStory(storyBean: RecommendStoryBean) {
        hideLoading()
        this.storyBean = storyBean
        // Liked mode sets no total, passes hasMeData false and always shows posted items.
        if (likedPage) {
            fromType = 2
            binding.storyView.setFrom(2)
            binding.storyView.bindNarratives(
                isSelfPage,
                storyBean.data,
                pageNum,
                hasMeData = false,
                showPosted = true
            )
        } else {
            fromType = 0
            binding.storyView.setFrom(0)
            // Throws if the reply has no total.
            binding.storyView.setTotal(this.storyBean?.total!!)
            binding.storyView.bindNarratives(
                isSelfPage,
                storyBean.data,
                pageNum,
                hasMeData = true,
                showPosted = storyBean.publishState == 2
            )
        }
        binding.storyView.setFragmentManager(parentFragmentManager)
        binding.storyView.setActivity(requireActivity())
        // On the last page load-more is switched off.
        binding.storyView.setEnableLoadMore(storyBean.hasNext)
        if (!storyBean.hasNext) {
            // Bottom padding of 88 dp is added only for an empty spaceId or the signed-in user's
            // space; at density 3.0 this is 88 * 3 + 0.5 = 264.5, truncated to 264 px.
            if (spaceId.isNullOrEmpty() || spaceId == UserInfo.SingletonHolder.getInstance().spaceId) {
                binding.storyView.setPadding(
                    0,
                    0,
                    0,
                    (88 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCenterRefreshEvent(event: IntHolder) {
        val type = event.value
        Logger.d(
            "onMineCenterRefreshEvent mIsLoadedData->" + loaded + ", narrativeListShouldRefresh->" +
                NewMineFragment.narrativeListShouldRefresh + ", type->" + type
        )
        // Type 1 reloads only after a first load and while the pending flag is set; it clears that
        // flag and the SpaceNodeFragment flag, and sets refreshedByEvent so the next onVisible
        // does not load again.
        if (loaded && NewMineFragment.narrativeListShouldRefresh && type == 1) {
            NewMineFragment.narrativeListShouldRefresh = false
            SpaceNodeFragment.isNodeRefreshRequired = false
            refreshedByEvent = true
            pageNum = 1
            loadData()
        }
        // Type 2 reloads a liked list from page 1, whether or not it has loaded before.
        if (likedPage && type == 2) {
            pageNum = 1
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.d("onTabItemChangeEvent")
        // Applies the stored mode again on a tab change.
        binding.storyView.setFrom(fromType)
    }

    override fun onVisible() {
        // Skipped once after an event has already reloaded the list, so the two paths don't request
        // the same first page twice.
        if (refreshedByEvent) {
            refreshedByEvent = false
        } else if (NewMineFragment.narrativeListShouldRefresh) {
            NewMineFragment.narrativeListShouldRefresh = false
            pageNum = 1
            loadData()
        }
    }

    override fun initData() {
        arguments?.getBoolean("hasHeader")
        // Comparing with true turns a missing arguments bundle into false.
        likedPage = arguments?.getBoolean("likedPage") == true
        spaceId = arguments?.getString("spaceId")
        userId = arguments?.getString("userId")
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoryLayoutBinding {
        return FragmentStoryLayoutBinding.inflate(inflater, container, false)
    }

}
