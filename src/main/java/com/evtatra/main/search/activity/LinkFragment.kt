/*
 * Lists link results for the host NewMultiSearchActivity's search text in a RecyclerView with
 * pull-to-refresh and load-more. lazyLoad takes the search text and the activity's labelSearch
 * flag, and requestData sends them with the page values to the SearchLoader presenter. Results
 * come back through onSearchResult or onSearchError. A first page replaces the adapter data or
 * shows the empty layout, later pages are appended, and an empty later page turns load-more off.
 * Each result that is kept also reports the ids of its links' nodes to VisitReporter. Any JsResult
 * event after the first resume restarts from page one.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.search.callback.LinkJumpAction
import app.search.callback.LinkRefreshListener
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiLinkResultLayoutBinding
import com.evtatra.main.request.bean.NewMultiSearchBean
import app.webview.data.JsResult
import app.search.view.SearchResultListener
import app.search.SearchLoader
import app.auth.WeakViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statistics.VisitReporter
import app.log.ToastUtils

class LinkFragment : BaseMVPFragment<MultiLinkResultLayoutBinding, SearchLoader>(), SearchResultListener {
    var spaceId: String? = null
    var keyword: String? = null
    /**
     * Sent with every request; it starts from the activity's labelSearch and is later replaced by
     * each event's success flag.
     */
    var isLinkSearch = false
    var linkAdapter: NewLinkSearchAdapter? = null
    var accessType = 5
    var isFirstPage = true
    var pageNum = 1
    val pageSize = 20
    override fun createPresenter(): SearchLoader {
        return SearchLoader()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MultiLinkResultLayoutBinding {
        return MultiLinkResultLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        arguments?.run {
            spaceId = getString("spaceId")
            accessType = getInt("accessType", 5)
        }
    }

    override fun lazyLoad() {
        keyword = (requireActivity() as NewMultiSearchActivity).getSearchText()
        // Both casts need the host activity to be NewMultiSearchActivity.
        isLinkSearch = (requireActivity() as NewMultiSearchActivity).labelSearch
        requestData()
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    fun requestData() {
        // Unlike LabelFragment, this request passes isLinkSearch, so the same keyword can be
        // searched in two ways.
        presenter!!.search(
            spaceId, keyword,
            331, isLinkSearch, accessType, 1, pageNum, pageSize, false
        )
    }

    override fun initView() {
        // LinkJumpAction is given this fragment, so row actions can reach it.
        linkAdapter = NewLinkSearchAdapter(requireActivity(), 4, LinkJumpAction(this))
        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LinkFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = linkAdapter
        }
        binding!!.smartRefreshLayout.setEnableLoadMore(true)
        binding!!.smartRefreshLayout.setEnableRefresh(true)
        binding!!.smartRefreshLayout.setEnableLoadMore(true)
        binding!!.smartRefreshLayout.setEnableRefresh(true)
        binding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(LinkRefreshListener(this@LinkFragment))
    }

    override fun showLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
    }

    override fun hideLoading() {
    }

    override fun onSearchResult(searchBean: NewMultiSearchBean) {
        binding!!.run {
            smartRefreshLayout.finishLoadMore()
            smartRefreshLayout.finishRefresh()
            // Because run is inline, this return leaves onSearchResult itself, so an empty later
            // page skips the visit report below as well.
            if (searchBean.link?.records?.isEmpty() == true && !isFirstPage) {
                smartRefreshLayout.setEnableLoadMore(false)
                return
            }
            // The adapter gets the current keyword before any new rows are set or added.
            keyword?.let { linkAdapter?.setSearchKey(it) }
            if (isFirstPage) {
                if (searchBean.link?.records?.isEmpty() == true) {
                    smartRefreshLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                } else {
                    smartRefreshLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }
                // Called in both first-page branches, so an empty first page also passes its empty
                // list to the adapter.
                linkAdapter?.setData(searchBean.link?.records)
            } else {
                linkAdapter?.addData(searchBean.link?.records)
            }
        }
        // report the ids of both nodes of every link
        searchBean.link?.records?.let { records ->
            val ids = ArrayList<String>()
            for (bean in records) {
                // Missing entries in a shorter nodes list are skipped.
                bean.nodes?.getOrNull(0)?.id?.let { ids.add(it) }
                bean.nodes?.getOrNull(1)?.id?.let { ids.add(it) }
            }
            VisitReporter.reportVisit(2, ids)
        }
    }

    override fun onSearchError(message: String) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()
        // Steps back a failed later page, for example from 3 to 2, and never below 1.
        if (!isFirstPage && pageNum > 1) pageNum--
        ToastUtils.showToastSafely(requireActivity(), message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: JsResult) {
        if (isFirstResume) {
            return
        }
        // Unlike LabelFragment, every event restarts the search, whatever its success value, which
        // here only selects isLinkSearch.
        isFirstPage = true
        pageNum = 1
        binding!!.smartRefreshLayout.setEnableLoadMore(true)
        keyword = event.message
        isLinkSearch = event.success
        requestData()
    }
}
