/*
 * Shows a refreshable list of nodes for the user's space and reloads it when follows, selection or
 * skin events arrive. fetchSelectStatus records in MmkvStore whether any followed world is
 * selected; when follows exist it resets paging and calls loadNodes, which asks the presenter for
 * items. The results come back through showMore, which maps them into Node beans for nodeView. The
 * page and sessionId fields carry paging state between requests: showMore saves the response's
 * sessionid and the next loadNodes sends it. Event-bus subscribers restart the fetch or the load,
 * or restyle the list.
 */
package com.evtatra.main.browse

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe
import app.common.callback.ProgressCallback
import app.ui.click.ClickHandler
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentBrowseLayoutBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.select.bean.SelectBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.MmkvStore
import app.log.Logger
import app.log.ToastUtils
import app.explore.callback.HomeExploreMoreView
import model.FollowEvent
import model.ValueHolder
import home.explore.ExplorePresenter2
import app.auth.WeakViewHolder
import org.greenrobot.eventbus.ThreadMode
import refresh.BrowseRefreshListener
import app.space.SpaceModel
import model2.LevelItem
import app.listener.UserInfo

class BrowseFragment : BaseMVPFragment<FragmentBrowseLayoutBinding, ExplorePresenter2>() ,
    HomeExploreMoreView {

    /**
     * Stored from each non-empty response in showMore and sent by loadNodes; it is reset to null
     * before every fresh first-page load.
     */
    var sessionId: String? = null
    /**
     * A value of 1 marks a fresh load: loadNodes re-enables load-more then, and showMore uses it
     * to tell an empty first load from an exhausted list.
     */
    var page: Int = 1;

    override fun createPresenter(): ExplorePresenter2 = ExplorePresenter2()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrowseLayoutBinding {
        return FragmentBrowseLayoutBinding.inflate(inflater,container,false)
    }

    /**
     * MmkvStore key for a boolean that is true when at least one followed world is selected.
     */
    companion object { const val KEY_WORLD_SELECT_STATUS = "KEY_WORLD_SELECT_STATUS";

    }

    override fun initView() {

        binding.emptyText.setOnClickListener(ClickHandler(this@BrowseFragment, 3))

        binding.refreshLayout.setOnRefreshLoadMoreListener(BrowseRefreshListener(this@BrowseFragment));
        // The first fetch runs as soon as the views are wired.
        fetchSelectStatus();

    }

    fun fetchSelectStatus() {
       // Cleared before the request, so an error or a follow list with nothing selected leaves it
       // false.
       MmkvStore.putValue(false, KEY_WORLD_SELECT_STATUS);
        SpaceModel.instance.loadSelectedSpaces(callback = object : ProgressCallback<SelectBean> {

            override fun onError(
                originResp: SelectBean?,
                code: Int,
                errMsg: String?
            ) {
                // Both spinners are stopped so the layout does not stay in progress; the message
                // is toasted only when it is non-null.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                errMsg?.let { ToastUtils.showToastSafely(requireActivity(), it) }

            }

            override fun onSuccess(originResp: SelectBean?) {
                // A null response returns without stopping the refresh spinners.
                if (originResp == null) return

                originResp.follows?.takeIf { it.isNotEmpty() }?.let { follows ->
                    // Remember whether at least one followed world is selected
                    for (follow in follows) {
                        if (follow.selected) {
                            MmkvStore.putValue(true, KEY_WORLD_SELECT_STATUS);
                            break
                        }
                    }

                    // hideLoading makes the skeleton visible while the node request runs; showMore
                    // hides it again through showLoading.
                    hideLoading()
                    page = 1;
                    sessionId = null;
                    loadNodes()
                    return

                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // A null or empty follow list shows an empty node list instead of requesting
                // nodes.
                binding.nodeView.updateNodes(null, page, false, 2, null);

            }


        })

    }

    override fun showMore(exploreMoreBean: HomeExploreMoreBean?) {
        // Before any branch, this dismisses the shared dialog, stops both spinners and hides the
        // skeleton.
        showLoading()

        // page 是第几次加载
        if (page == 1 && (exploreMoreBean?.node.isNullOrEmpty())) {  // 第一次没有数据
           binding.nodeView.updateNodes(null, page, false, 2, null);
            binding.refreshLayout.setEnableLoadMore(false)
            return

        }  else if (!(exploreMoreBean?.node.isNullOrEmpty())){
            // This branch runs only when node is non-empty, so exploreMoreBean cannot be null
            // here.
            sessionId = exploreMoreBean!!.sessionid

            val map = exploreMoreBean.node?.map {
                val bean = com.evtatra.main.home.bean.Node()
                bean.nodeId = it.id

                bean.nodeName = it.nodeName
                bean.nodeCover = it.nodeCover
                bean.clientType = it.clientType
                bean.spaceId = it.spaceId
                bean.nodeCoverRes = it.nodeCoverRes
                bean
            }

            binding.nodeView.updateNodes(map, page, false, 2, null);

            return
        }
        // Reached when page is not 1 and node is null or empty, so there is nothing more to load.
        binding.refreshLayout.setEnableLoadMore(false)

        // 45dp bottom padding
        val nodeView = binding.nodeView
        // Converts 45dp to pixels with rounding: at density 3.0, 45 * 3.0 + 0.5 = 135.5, which
        // truncates to 135.
        nodeView.setPadding(0,0,0,(45 * nodeView.context.resources.displayMetrics.density + 0.5f).toInt())

    }

    override fun showLoading() {
        val activity: Activity? = requireActivity()
        if (activity != null && !activity.isFinishing) {
            // The dialog is held globally, so it is dismissed and the reference cleared to keep a
            // stale one from showing.
            val dialog: Dialog? = DialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                DialogHolder.dialog = null;
            }
        }

        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
       binding.skeletonBinding.skeletonLayout.visibility = View.GONE;

    }

    override fun hideLoading() {
        binding.skeletonBinding.skeletonLayout.visibility = View.VISIBLE;

    }

    override fun showError(msg: String) {
        // Ends the loading state the same way a response does before showing the message.
        showLoading()
        ToastUtils.showToastSafely(requireActivity(), msg)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent){

        fetchSelectStatus()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.debug("onTabItemChangeEvent");
        // The !! throws if a null LevelItem is posted.
        binding.nodeView.setSkinType(event!!.level);

    }

    override fun onResume() {
        super.onResume()
        (mActivity as HomeActivity).applySurfaceBarTheme()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBatchEvent(event: ValueHolder) {
        // Only a value of 4 reloads: the list scrolls to the top and paging restarts from page 1.
        if (event.value != 4) return
        binding.nodeView.mRecyclerView?.scrollToPosition(0);
           hideLoading()
      page = 1;
      sessionId = null;
      loadNodes()

    }

    fun loadNodes() {
        if (page == 1){
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // If no UserInfo exists yet, one is created and filled by updateFromBean(null) before
        // spaceId is read.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        // Throws a NullPointerException if the presenter or spaceId is null.
        presenter!!.loadSpaceItems(
            4,
            sessionId,
            1,
            UserInfo.instance!!.spaceId!!
        )
    }



}
