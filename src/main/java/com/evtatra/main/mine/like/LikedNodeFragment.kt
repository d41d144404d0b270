/*
 * Shows liked nodes in a NodeView inside a SmartRefreshLayout and loads them page by page, 20 at a
 * time, from LikedArticleApi. loadData sends a request for the current pageNum with a
 * LikedNodeCallback. onSuccess passes the nodes to NodeView.updateNodes and ends load-more from
 * its completion callback, and onError rolls back the page. Refresh and load-more gestures go to a
 * LikedNodeRefreshListener that holds this fragment, and EventBus events either reset paging or
 * change the NodeView skin.
 */
package com.evtatra.main.mine.like

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.HttpRequestManager
import api.LikedArticleApi
import org.greenrobot.eventbus.Subscribe
import app.liked2.LikedNodeCallback
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentNodeLayoutBinding
import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.bean.LikedNodeBean
import com.evtatra.main.utils.AppInfoUtils
import app.space.callback.ResultCallback
import app.holder.IntHolder
import app.liked.LikedNodeRefreshListener
import likedpresenter.LikedArticlePresenter
import app.mine.presenter.NodePresenter
import model2.LevelItem
import org.greenrobot.eventbus.ThreadMode
import app.listener.UserInfo
import app.log.Logger
import app.log.ToastUtils

class LikedNodeFragment : BaseMVPFragment<FragmentNodeLayoutBinding, LikedArticlePresenter>(), ResultCallback {
    val pageSize = 20
    var pageNum = 1

    override fun inflateBinding(inflater: LayoutInflater,
                                container: ViewGroup?): FragmentNodeLayoutBinding {
        return FragmentNodeLayoutBinding.inflate(inflater, container, false)
    }

    override fun initData() {}
    override fun createPresenter(): LikedArticlePresenter {
        return LikedArticlePresenter()
    }

    override fun initView() {
        (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout.setOnRefreshLoadMoreListener(
            LikedNodeRefreshListener(this)
        )
        AppInfoUtils.fillParentConstraints(
            (binding!! as FragmentNodeLayoutBinding).rootLayout,
            (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout
        )
    }

    fun loadData() {
        // A first-page load scrolls the list back to the top and re-enables load-more, which
        // onSuccess may have turned off after the last page.
        if (pageNum == 1) {
            (binding!! as FragmentNodeLayoutBinding).nodeView.mRecyclerView
                    ?.layoutManager?.scrollToPosition(0)
            (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout.setEnableLoadMore(true)
        }
        val likedPresenter = presenter!! as LikedArticlePresenter
        // The page number is captured here and sent together with pageSize as request parameters.
        val page = pageNum
        val baseView = likedPresenter.getView()
        if (baseView != null) {
            baseView.hideLoading()
            val loadListener = NodePresenter(baseView)
            val manager = HttpRequestManager.instance
            val callback = LikedNodeCallback(loadListener)
            val api = manager.create(LikedArticleApi::class.java)
            val params = HashMap<String, Any>()
            params["pageNum"] = page
            params["pageSize"] = pageSize
            manager.request(api.getLikedNodes(params), callback, LikedNodeBean::class.java)
        }
    }

    override fun showLoading() {}
    override fun onError(msg: String) {
        // Steps back past a failed page so that page is requested again; the first page stays at
        // 1.
        if (pageNum > 1) pageNum--
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    override fun hideLoading() {
        // Shows the skeleton placeholder only for the first page; onSuccess hides it again.
        if (pageNum == 1) {
            (binding!! as FragmentNodeLayoutBinding).skeletonView.skeletonLayout
                    .visibility = View.VISIBLE
        }
    }

    override fun onFirstVisible() {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCenterRefreshEvent(event: IntHolder) {
        // Creates a UserInfo instance if none exists; the list is reloaded from page 1 only for a
        // user with a token.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        if (!UserInfo.instance!!.hasToken()) {
            return
        }
        pageNum = 1
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.log("onTabItemChangeEvent")
        (binding!! as FragmentNodeLayoutBinding).nodeView.setSkinType(event!!.level)
    }

    override fun onSuccess(any: Any) {
        val bean = any as LikedNodeBean
        // An empty or null first page passes null to NodeView.updateNodes, turns load-more off and
        // hides the skeleton at once, without waiting for the completion callback.
        if (pageNum == 1 && (bean.data == null || bean.data!!.isEmpty())) {
            (binding!! as FragmentNodeLayoutBinding).nodeView.updateNodes(
                null, pageNum, false, 3, object : NodeView.OnCompleteCallback {
                    override fun onCallback() {
                        (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout
                            .finishLoadMore()
                    }
                }
            )
            (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout
                .setEnableLoadMore(false)
            (binding!! as FragmentNodeLayoutBinding).skeletonView.skeletonLayout
                .visibility = View.GONE
            return
        } else if (pageNum > 1 && !bean.hasNext) {
            (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout
                .finishLoadMore()
            (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout
                .setEnableLoadMore(false)
            // Sets a bottom padding of 45 dp, rounded to pixels: at density 2.0, 45 × 2 + 0.5 =
            // 90.5, which becomes 90. This branch returns before updateNodes, so the nodes of a
            // last page after the first are not passed to the NodeView.
            val nodeView: View = (binding!! as FragmentNodeLayoutBinding).nodeView
            nodeView.setPadding(0, 0, 0,
                (45 * nodeView.context.resources.displayMetrics.density + 0.5f).toInt())
            return
        }
        (binding!! as FragmentNodeLayoutBinding).nodeView
            .updateNodes(bean.data, pageNum, false, 3, object : NodeView.OnCompleteCallback {
                // Load-more is ended and the skeleton hidden only once the NodeView reports that
                // the update is complete.
                override fun onCallback() {
                    (binding!! as FragmentNodeLayoutBinding).smartRefreshLayout.finishLoadMore()
                    (binding!! as FragmentNodeLayoutBinding).skeletonView.skeletonLayout.visibility = View.GONE
                }
            })
    }
}
