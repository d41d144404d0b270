/*
 * Lists the nodes of one space in a paged, pull-to-refresh list backed by ExplorePresenter2.
 * Arguments supply the space id and the source page. The first time the fragment becomes visible,
 * it shows the skeleton and requests page pageNum, and the presenter reports back through showMore
 * or showError. loadMode 1 marks a fresh load, and the sessionId from each non-empty response is
 * sent with the next request. EventBus events, together with shared flags in NewMineFragment and
 * the companion object, restart the list.
 */
package com.evtatra.main.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.explore.callback.HomeExploreMoreView
import app.holder.IntHolder
import app.listener.UserInfo
import app.log.Logger
import app.log.ToastUtils
import app.mine.listener.SpaceNodeFilterListener
import app.mine.listener.SpaceNodeFinishCallback
import app.mine.listener.SpaceNodeFinishHideCallback
import app.mine.listener.SpaceNodeRefreshListener
import com.evtatra.main.base.BaseMVPFragment
import app.auth.WeakViewHolder
import com.evtatra.main.databinding.FragmentNodeLayoutBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.home.bean.Node
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.DialogHolder
import home.explore.ExplorePresenter2
import model.ValueHolder
import model2.LevelItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpaceNodeFragment: BaseMVPFragment<FragmentNodeLayoutBinding, ExplorePresenter2>(), HomeExploreMoreView {

    private val accessType = 5
    var sessionId: String? = null
    private var spaceId: String? = null

    /**
     * The user whose space is listed; the home screen sets the signed-in user before a reload.
     */
    var userId: String? = null
    private var fromPage: Int = 0
    var pageNum = 1
    var loadMode = 1 //1：初始化

    override fun createPresenter(): ExplorePresenter2 = ExplorePresenter2()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNodeLayoutBinding =
        FragmentNodeLayoutBinding.inflate(inflater, container, false)

    override fun initData() {
        arguments?.getBoolean("hasHeader")
        spaceId = arguments?.getString("spaceId")
        // A missing from_page reads as 0; the !! throws only when there are no arguments at all.
        fromPage = arguments?.getInt("from_page")!!
    }

    override fun initView() {
        binding.nodeView.listener = SpaceNodeFilterListener(this)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(SpaceNodeRefreshListener(this))
        val currentSpaceId = spaceId
        // Creates a default UserInfo when none exists, so the comparison below always has an
        // instance to read.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        // Only the signed-in user's own space stretches the refresh layout to fill the root.
        if (currentSpaceId == UserInfo.instance!!.spaceId) {
            AppInfoUtils.fillParentConstraints(binding.rootLayout, binding.smartRefreshLayout)
        }
    }

    fun loadData() {
        // A fresh load scrolls back to the top and re-enables load-more, which an empty response
        // turns off.
        if(loadMode == 1) {
            binding.nodeView.mRecyclerView?.layoutManager?.scrollToPosition(0)
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }
        // Throws if the arguments carried no spaceId.
        presenter!!.loadSpaceItems(accessType, sessionId, pageNum, spaceId!!)
    }

    override fun showMore(homeExploreMoreBean: HomeExploreMoreBean?) {
        // Here showLoading dismisses any dialog held in DialogHolder, while hideLoading is the
        // method that shows the skeleton view.
        showLoading()
        // An empty first page, such as a space with no nodes, hands null to the node view, stops
        // paging and hides the skeleton.
        if (loadMode == 1 && (homeExploreMoreBean?.node.isNullOrEmpty())) {
            binding.nodeView.updateNodes(null, loadMode, true, fromPage, SpaceNodeFinishCallback(this))
            //不能加载更多
            binding.smartRefreshLayout.setEnableLoadMore(false)
            binding.skeletonView.skeletonLayout.visibility = View.GONE
            return
        }
        if (homeExploreMoreBean != null && !homeExploreMoreBean.node.isNullOrEmpty()) {
            sessionId = homeExploreMoreBean.sessionid
            val nodes = homeExploreMoreBean.node.map { node ->
                Node().apply {
                    nodeId = node.id
                    nodeName = node.nodeName
                    nodeCover = node.nodeCover
                    clientType = node.clientType
                    spaceId = node.spaceId
                    nodeCoverRes = node.nodeCoverRes
                }
            }

            // The boolean is true only for fromPage 0 or 1; for example, from_page 2 passes false.
            binding.nodeView.updateNodes(nodes, loadMode, fromPage<2, fromPage, SpaceNodeFinishHideCallback(this))
            val totalCount = homeExploreMoreBean.extraInfo?.statistics?.nodeCount
            binding.nodeView.setTotalCount(totalCount)
        } else {
            // A later page that comes back empty ends refresh and paging. On the user's own space,
            // the list also gets 45 dp of bottom padding, which is 124 px at density 2.75.
            binding.smartRefreshLayout.apply {
                finishRefresh()
                finishLoadMore()
                //不能加载更多
                setEnableLoadMore(false)
            }
            val currentSpaceId = spaceId
            if (UserInfo.instance == null) {
                UserInfo.instance = UserInfo()
                UserInfo.instance!!.updateFromBean(null)
            }
            if (currentSpaceId == UserInfo.instance!!.spaceId) {
                val dpPx = (45 * binding.nodeView.context.resources.displayMetrics.density + 0.5f).toInt()
                binding.nodeView.setPadding(0, 0, 0, dpPx)
            }
        }
    }

    override fun showLoading() {
        val activity: Activity? = requireActivity()
        if (activity != null && !activity.isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun hideLoading() {
        binding.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    override fun showError(msg: String) {
        binding.smartRefreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
        // Dismisses any shared dialog before the error toast appears.
        showLoading()
        ToastUtils.showToast(requireActivity(), msg)
    }

    override fun onFirstVisible() {
        hideLoading()
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCenterRefreshEvent(event: IntHolder) {
        val type = event.value
        Logger.debug("onMineCenterRefreshEvent mIsLoadedData->$loaded, nodeListShouldRefresh->${NewMineFragment.nodeListShouldRefresh}, type->$type, mAccessType->$accessType")
         // Reloads only when data was already loaded, the shared flag is set and the event value
         // is 0. It clears the flag and sets isNodeRefreshRequired, which stops onVisible from
         // reloading again.
         if (loaded && NewMineFragment.nodeListShouldRefresh && type == 0) {
            NewMineFragment.nodeListShouldRefresh = false
            StoryFragment.refreshedByEvent = false
            isNodeRefreshRequired = true
            loadMode = 1
            sessionId = null
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBatchEvent(event: ValueHolder) {
        // A value of 5 restarts the list with loadMode 1 and no session id; pageNum is left as it
        // is.
        if (event.value == 5) {
            loadMode = 1
            sessionId = null
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.debug("onTabItemChangeEvent")
        binding.nodeView.setSkinType(event!!.level)
    }

    companion object {
        /**
         * Shared by every instance; in this class it is only ever set to true.
         */
        var isNodeRefreshRequired = false
    }

    override fun onVisible() {
        // Reloads on becoming visible only when opened with from_page 0, no event-driven refresh
        // has been flagged, and the shared flag asks for a refresh.
        if(fromPage == 0 && !isNodeRefreshRequired && NewMineFragment.nodeListShouldRefresh) {
            NewMineFragment.nodeListShouldRefresh = false
            loadMode = 1
            sessionId = null
            loadData()
        }
    }
}
