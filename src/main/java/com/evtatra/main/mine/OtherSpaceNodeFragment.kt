/*
 * Loads the node items of one space page by page through ExplorePresenter2 and shows them in the
 * layout's NodeView, while SmartRefreshLayout drives refresh and load-more. loadNodes sends
 * pageSize, sessionId, page and spaceId to the presenter, which answers through showMore or
 * showError. refreshType, page and sessionId are the shared request state. refreshType 1 makes
 * NodeView replace its data, and each non-empty answer supplies the sessionId for the next
 * request. An IntHolder event of -1 resets that state and reloads.
 */
package com.evtatra.main.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.explore.callback.HomeExploreMoreView
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentNodeLayoutBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.home.bean.Node
import com.evtatra.main.utils.DialogHolder
import home.explore.ExplorePresenter2
import app.holder.IntHolder
import app.mine.listener.NodeFilterListener
import app.mine.listener.OtherSpaceRefreshCallback
import app.mine.listener.OtherSpaceRefreshHideCallback
import app.mine.listener.OtherSpaceRefreshListener
import app.log.Logger
import app.log.ToastUtils
import model2.LevelItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherSpaceNodeFragment : BaseMVPFragment<FragmentNodeLayoutBinding, ExplorePresenter2>(), HomeExploreMoreView {

    var page = 1
    var refreshType = 1
    var sessionId: String? = null
    var spaceId: String? = null
    /**
     * Always 1, so NodeView applies its -120 dp empty-layout offset and skips the retry listener
     * and empty-state text.
     */
    val from = 1
    private val pageSize = 5

    override fun createPresenter(): ExplorePresenter2 {
        return ExplorePresenter2()
    }

    override fun initData() {
        // Without a "spaceId" argument, loadNodes shows the empty state instead of requesting items.
        spaceId = arguments?.getString("spaceId")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNodeLayoutBinding {
        return FragmentNodeLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        hideLoading()
        getFragmentBinding().nodeView.listener = NodeFilterListener(this)
        getFragmentBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(
            OtherSpaceRefreshListener(
                this@OtherSpaceNodeFragment
            )
        )
        loadNodes()
    }

    private fun getFragmentBinding(): FragmentNodeLayoutBinding {
        return binding
    }

    fun loadNodes() {
        // A full refresh scrolls back to the top and turns load-more on again, since showMore
        // switches it off when a page comes back empty.
        if (refreshType == 1) {
            getFragmentBinding().nodeView.mRecyclerView?.layoutManager?.scrollToPosition(0)
            getFragmentBinding().smartRefreshLayout.setEnableLoadMore(true)
        }
        val id = spaceId
        if (id == null) {
            showMore(null)
            return
        }
        presenter!!.loadSpaceItems(
            pageSize, sessionId, page, id
        )
    }

    override fun showLoading() {
        if (!requireActivity().isFinishing) {
            // Dismisses the shared DialogHolder dialog only while the activity is not finishing,
            // and clears the reference so the next check sees null.
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun hideLoading() {
        // Makes the skeleton visible, and showMore hides it again when a full refresh brings no
        // nodes.
        getFragmentBinding().skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    override fun showError(tips: String) {
        // Both are finished because the failed request may have come from either a pull-to-refresh
        // or a load-more.
        getFragmentBinding().smartRefreshLayout.finishRefresh()
        getFragmentBinding().smartRefreshLayout.finishLoadMore()
        showLoading()
        ToastUtils.showToastSafely(requireActivity(), tips)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCenterRefreshEvent(event: IntHolder) {
        // Only -1 triggers a reload. It clears the flags on NewMineFragment and StoryFragment,
        // forces a full refresh and sends the next request with a null session id.
        if (event.value == -1) {
            NewMineFragment.isLoaded = false
            StoryFragment.refreshedByEvent = false
            refreshType = 1
            sessionId = null
            loadNodes()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.d("onTabItemChangeEvent")
        getFragmentBinding().nodeView.setSkinType(event!!.level)
    }

    override fun showMore(bean: HomeExploreMoreBean?) {
        showLoading()
        // A null bean counts as empty here too, so a full refresh without nodes always ends in
        // NodeView's empty state with load-more disabled.
        if (refreshType == 1 && bean?.node.isNullOrEmpty()) {
            getFragmentBinding().nodeView.updateNodes(
                null,
                refreshType,
                true,
                from,
                OtherSpaceRefreshCallback(this)
            )
            getFragmentBinding().smartRefreshLayout.setEnableLoadMore(false)
            getFragmentBinding().skeletonView.skeletonLayout.visibility = View.GONE
            return
        }
        // This is reached only when refreshType is not 1, and an empty page then ends the
        // load-more and switches it off.
        if (bean == null || bean.node.isNullOrEmpty()) {
            getFragmentBinding().smartRefreshLayout.apply {
                finishRefresh()
                finishLoadMore()
                setEnableLoadMore(false)
            }
            return
        }
        // Each entry's id becomes nodeId, which NodeView prefers when reporting visits.
        sessionId = bean.sessionid
        val nodes = bean.node!!.map {
            Node().apply {
                nodeId = it!!.id
                nodeName = it.nodeName
                nodeCover = it.nodeCover
                clientType = it.clientType
                spaceId = it.spaceId
                nodeCoverRes = it.nodeCoverRes
            }
        }
        getFragmentBinding().nodeView.updateNodes(
            nodes,
            refreshType,
            true,
            from,
            OtherSpaceRefreshHideCallback(this)
        )
        val extraInfo = bean.extraInfo
        getFragmentBinding().nodeView.setTotalCount(extraInfo?.statistics?.nodeCount)
    }
}
