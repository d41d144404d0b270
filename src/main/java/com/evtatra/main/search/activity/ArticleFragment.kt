/*
 * Shows article results for the search text held by the hosting NewMultiSearchActivity, fetched
 * page by page through SearchLoader and listed by a ContentSearchAdapter. initView wires
 * pull-to-refresh and load-more, and lazyLoad sends the first query. Later queries come from
 * refresh, load-more or a JsResult event, and each one sets refresh and page before calling
 * requestSearch. onSearchResult and onSearchError read those two fields to decide whether to
 * replace the list, append to it or roll back the page.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiArticleResultLayoutBinding
import com.evtatra.main.request.bean.NewMultiSearchBean
import org.greenrobot.eventbus.ThreadMode
import app.statistics.VisitReporter
import app.search.view.SearchResultListener
import app.webview.data.JsResult
import app.search.SearchLoader
import app.search.callback.ArticleJumpHandler
import app.log.ToastUtils

/**
 * 搜索文章
 */
class ArticleFragment : BaseMVPFragment<MultiArticleResultLayoutBinding, SearchLoader>(), SearchResultListener {

    var adapter: ContentSearchAdapter? = null

    private var spaceId: String? = null
    private var searchText: String? = null
    private var searchAll: Boolean = false

    /**
     * Falls back to 5 when the arguments hold no accessType, and the value is passed straight to
     * the search.
     */
    private var accessType: Int = 5
    /**
     * True when the next result should replace the list, false when it should be appended as a
     * further page.
     */
    internal var refresh = true
    /**
     * One-based page sent with the next request: load-more raises it before asking, while refresh
     * and new events reset it to 1.
     */
    internal var page = 1
    private val pageSize = 20
    override fun createPresenter(): SearchLoader {
        return SearchLoader()
    }

    override fun initData() {
        arguments?.let {
            spaceId = it.getString("spaceId")
            accessType = it.getInt("accessType", 5)
        }
    }

    override fun lazyLoad() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        searchText = (requireActivity() as NewMultiSearchActivity).getSearchText()
        searchAll = (requireActivity() as NewMultiSearchActivity).labelSearch
        requestSearch()
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    internal fun requestSearch() {
        // Sends whatever spaceId, searchText, searchAll, accessType and page hold at this moment,
        // so callers update those fields first.
        presenter!!.search(spaceId, searchText, 4, searchAll, accessType, 1, page, pageSize, false)
    }

    override fun showLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
    }

    override fun hideLoading() {
    }

    override fun onSearchResult(response: NewMultiSearchBean) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()

        // An empty page after load-more marks the end of the results, so load-more is switched off
        // until a refresh or new search turns it back on, and the list is left unchanged.
        if (response.article?.records?.isEmpty() == true && !refresh) {
            binding!!.smartRefreshLayout.setEnableLoadMore(false)
            return
        }
        if (refresh) {
            // On a first page, no records swaps the list for the empty view; otherwise the list is
            // shown and its data replaced.
            if (response.article?.records?.isEmpty() == true) {
                binding!!.smartRefreshLayout.visibility = View.GONE
                binding!!.emptyLayout.visibility = View.VISIBLE
            } else {
                binding!!.smartRefreshLayout.visibility = View.VISIBLE
                binding!!.emptyLayout.visibility = View.GONE
                adapter?.setData(response.article?.records)
            }
        } else {
            adapter?.addData(response.article?.records)
        }
        // Reports the ids of the records just received, skipping null ids; an empty or null page
        // reports nothing.
        response.article?.let { articleResult ->
            articleResult.records?.let { records ->
                if (records.isNotEmpty()) {
                    val list = mutableListOf<String>();
                    for (record in records) {
                        record.id?.let { list.add(it) }
                    }
                    // 上报文章 id
                    VisitReporter.reportVisit(3, list)
                }
            }
        }
    }

    override fun onSearchError(msg: String) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()
        // Undoes the increment from onLoadMore so the next pull asks for the same page again: a
        // failed page 3 drops back to 2, and the retry sends 3.
        if (!refresh && page > 1) page--
        ToastUtils.showToast(requireActivity(), msg)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: JsResult) {
        // Ignored while isFirstResume is set; otherwise it starts a fresh search from page 1, with
        // the event message as text and its success flag as searchAll.
        if (isFirstResume) return
        refresh = true
        page = 1
        // Re-enabled because an earlier empty load-more may have turned it off.
        binding!!.smartRefreshLayout.setEnableLoadMore(true)
        searchText = event.message
        searchAll = event.success
        requestSearch()
    }


    override fun initView() {
        // Uses the same type 4 that requestSearch sends, and ArticleJumpHandler receives the
        // position and item of each tapped row.
        adapter = ContentSearchAdapter(
            requireActivity(),
            4,
            ArticleJumpHandler(this)
        )
        //上拉加载 下拉刷新
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter

        binding!!.smartRefreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        binding!!.smartRefreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        binding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refresh = false
                // Raised before the request so that the request asks for the next page;
                // onSearchError rolls it back on failure.
                page++
                requestSearch()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh = true
                page = 1
                binding!!.smartRefreshLayout.setEnableLoadMore(true)
                requestSearch()
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MultiArticleResultLayoutBinding {
        return MultiArticleResultLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }


}
