/*
 * Shows recommended stories as a paged list with pull-to-refresh. initData sets up the adapter
 * with style 1, adds spacing decoration, shows the skeleton and then requests page currentPage of
 * size pageSize from HomePresenter. Refresh and load-more events go to HotStoryRefreshListener.
 * showRecommendStory receives each page, hides the skeleton and records the page count. It then
 * shows the empty layout, replaces the list on page 1 or appends on later pages, and reports the
 * ids of the stories it received.
 */
package com.evtatra.main.home

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityHotStoryLayoutBinding
import com.evtatra.main.home.adapter.AllHotStoryAdapter
import com.evtatra.main.home.bean.RecommendStoryBean
import com.evtatra.main.home.utils.StoryItemDecoration
import home.HomePresenter
import app.home.listener.HomeListener
import app.home.listeners.HotStoryOpenHandler
import app.home.listeners.HotStoryRefreshListener
import app.home.listeners.NarrativeNoopHandler
import app.home.listeners.NarrativeNoopHandlerAlt
import app.log.ToastUtils
import app.auth.WeakViewHolder
import app.statistics.VisitReporter

/**
 * 推荐故事列表
 */
class HotStoryActivity : BaseMVPActivity<ActivityHotStoryLayoutBinding, WeakViewHolder>(), HomeListener {

    var storyAdapter: AllHotStoryAdapter? = null
    /**
     * Page number sent with the next request; showRecommendStory treats any value other than 1 as
     * a load-more and appends the results.
     */
    var currentPage = 1
    /**
     * Page count taken from the latest response in showRecommendStory.
     */
    var totalPages = 0
    val pageSize = 20
    val defaultCount = 5
    override fun createPresenter(): WeakViewHolder {
        return HomePresenter()
    }

    override fun inflateBinding(): ActivityHotStoryLayoutBinding {
        return ActivityHotStoryLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val title = this.resources.getString(R.string.home_recommend_story)
        setTitle(title)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        storyAdapter = AllHotStoryAdapter(
            this,
            HotStoryOpenHandler(this),
            NarrativeNoopHandler,
            NarrativeNoopHandlerAlt
        )
        storyAdapter!!.storyStyle = 1
        binding!!.recyclerView.adapter = storyAdapter
        // 设置间距
        binding!!.recyclerView.addItemDecoration(StoryItemDecoration(this))

        binding!!.skeleton.skeletonLayout.visibility = View.VISIBLE

        loadRecommendStories()

        binding!!.refreshLayout.setOnRefreshLoadMoreListener(HotStoryRefreshListener(this))
    }

    override fun showLoading() {
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    /**
     * Results come back through showRecommendStory, which uses currentPage to decide between
     * replacing and appending.
     */
    fun loadRecommendStories() {
        val presenter = this.presenter!! as HomePresenter
        presenter.loadRecommendStories(currentPage, pageSize)
    }

    /**
     * After showing the toast, it also stops both the refresh and load-more indicators on the
     * layout.
     */
    override fun showMessage(msg: String) {
        ToastUtils.showToastSafely(this, msg)

        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    override fun hideLoading() {

    }

    override fun showRecommendStory(any: RecommendStoryBean) {
        // 1. 隐藏骨架屏
        binding!!.skeleton.skeletonLayout.visibility = View.GONE
        totalPages = any.pages

        // 2. 判断是否为空数据（首页且无数据）
        val isLoadMore = currentPage != 1
        // Only page 1 with no data shows the empty layout. For example, currentPage 3 with an
        // empty list keeps the existing list visible and adds nothing.
        if (!isLoadMore && (any.data == null || any.data.isEmpty())) {
            binding!!.emptyLayout.visibility = View.VISIBLE
            binding!!.refreshLayout.visibility = View.GONE
            return
        }

        // 3. 显示列表页
        binding!!.emptyLayout.visibility = View.GONE
        binding!!.refreshLayout.visibility = View.VISIBLE

        // 4. 处理数据
        if (any.data != null && !any.data.isEmpty()) {
            // On page 1 the adapter gets a fresh list, so a pull-to-refresh drops the earlier
            // pages.
            if (isLoadMore) {
                // 追加数据
                storyAdapter!!.addData(any.data)
            } else {
                // 替换数据
                storyAdapter!!.setData(any.data)
            }
            // Collects the non-null, non-empty ids of only the stories just received. For example,
            // ids "a", null and "" yield ["a"]. Nothing is reported when the page is empty.
            val idList = any.data
                .mapNotNull { it?.id }
                .filter { !TextUtils.isEmpty(it) }
            VisitReporter.reportVisit(15, idList)
        }

    }

}
