/*
 * Shows the user's liked articles as a vertical list that loads 20 per page. Loading starts when
 * the fragment first becomes visible, when load-more is triggered, or when an EventBus event
 * arrives while the user has a token. loadLikedArticles sends pageNum and pageSize through
 * HttpRequestManager, with a LikedArticleCallback that wraps an ArticleLoadListener around the
 * presenter's view, and onSuccess and onError handle the outcome. pageNum is the shared state:
 * page 1 replaces the list or shows the empty layout, higher pages append, and an error rolls the
 * page back.
 */
package com.evtatra.main.mine.like

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentLikedArticleLayoutBinding
import com.evtatra.main.mine.bean.LikedArticleBean
import com.evtatra.main.search.activity.ContentSearchAdapter
import com.evtatra.main.utils.AppInfoUtils
import app.liked.LikedArticleOpener
import api.HttpRequestManager
import api.LikedArticleApi
import app.liked2.LikedArticleCallback
import app.mine.presenter.ArticleLoadListener
import likedpresenter.LikedArticlePresenter
import likedview.LikedArticleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.holder.IntHolder
import app.statistics.VisitReporter
import app.listener.UserInfo
import app.log.ToastUtils

class LikedArticleFragment :
    BaseMVPFragment<FragmentLikedArticleLayoutBinding, LikedArticlePresenter>(), LikedArticleView {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Kept as a field so that onSuccess can either replace the list or append to it.
     */
    private var articleAdapter: ContentSearchAdapter? = null
    /**
     * A 1-based page index. Load-more increments it before loading, onError undoes that increment,
     * and the refresh event resets it to 1.
     */
    private var pageNum = 1
    private val pageSize = 20

    override fun createPresenter(): LikedArticlePresenter = LikedArticlePresenter()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLikedArticleLayoutBinding = FragmentLikedArticleLayoutBinding.inflate(inflater, container, false)

    override fun initView() {
        articleAdapter = ContentSearchAdapter(requireContext(), 3, LikedArticleOpener(this))
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = articleAdapter
        // Pull-to-refresh is disabled, so a full reload only comes from the refresh event.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadLikedArticles()
        }
    }

    override fun initData() {
    }

    override fun hideLoading() {
        binding.refreshLayout.finishLoadMore()
        binding.skeletonBinding.skeletonLayout.visibility = View.GONE
    }

    override fun showLoading() {
        // The skeleton is shown only for the first page; later pages rely on the load-more
        // indicator, which hideLoading finishes.
        if (pageNum == 1) {
            binding.skeletonBinding.skeletonLayout.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCenterRefreshEvent(intHolder: IntHolder) {
        // Creates a UserInfo instance if none exists, so the non-null assertion below has an
        // instance to check.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        // Only a user with a token triggers a reload, and the reload restarts at page 1 so that
        // onSuccess replaces the list instead of appending to it.
        if (UserInfo.instance!!.hasToken()) {
            pageNum = 1
            loadLikedArticles()
        }
    }

    override fun onFirstVisible() {
        loadLikedArticles()
    }

    private fun loadLikedArticles() {
        // Load-more is enabled again on every load because onSuccess disables it once there is no
        // next page.
        binding.refreshLayout.setEnableLoadMore(true)
        val articlePresenter = presenter!!
        // If the presenter has no view attached, nothing is requested and no loading state is
        // shown.
        val articleView = articlePresenter.getView() ?: return
        articleView.showLoading()
        val loadListener = ArticleLoadListener(articleView)
        val manager = HttpRequestManager.instance
        val callback = LikedArticleCallback(loadListener)
        val api = manager.createService(LikedArticleApi::class.java)
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        manager.request(api.getLikedArticles(params), callback, LikedArticleBean::class.java)
    }

    override fun onError(msg: String) {
        // Rolls back the load-more increment so the next attempt asks for the same page. For
        // example, if page 3 fails, pageNum returns to 2 and the next swipe requests 3 again. Page
        // 1 is never lowered.
        if (pageNum > 1) pageNum--
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    override fun onSuccess(any: Any) {
        val articleBean = any as LikedArticleBean
        // No further pages after the first one: stop loading more
        if (!articleBean.hasNext && pageNum > 1) {
            binding.refreshLayout.setEnableLoadMore(false)
            AppInfoUtils.fillParentConstraints(binding.root, binding.refreshLayout)
            return
        }

        // DEFAULT_VALUE + 1 equals 1, which is the first page.
        if (pageNum == DEFAULT_VALUE + 1) {
            // Only a non-null, empty list shows the empty layout; a null list goes to the else
            // branch and is passed to setData as is.
            if (articleBean.data != null && articleBean.data!!.isEmpty()) {
                binding.refreshLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.refreshLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                articleAdapter?.setData(articleBean.data)
            }
        } else {
            articleAdapter?.addData(articleBean.data)
        }

        // The loaded items' ids are reported as visits. Items with a null id are skipped, and a
        // null or empty list reports nothing.
        val aid = articleBean.data
        if (aid.isNullOrEmpty()) return
        val nodes: MutableList<String> = ArrayList()
        for (item in aid) {
            item.id?.let { nodes.add(it) }
        }
        VisitReporter.reportVisit(3, nodes)
    }
}
