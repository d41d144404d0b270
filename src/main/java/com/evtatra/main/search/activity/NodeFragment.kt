/*
 * Shows node search results in a NodeView inside a SmartRefreshLayout, with a SearchLoader
 * presenter that runs each search and answers through onSearchResult or onSearchError. Arguments
 * supply spaceId and accessType, which initView needs to decide on the sort bar, and lazyLoad
 * takes the keyword and in-space flag from the host NewMultiSearchActivity before the first
 * request. Later searches arrive as EventBus JsResult events that reset paging and request again,
 * so keyword, onlyInSpace, currentPage and hasMore carry the state between requests and callbacks.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiNodeResultLayoutBinding
import com.evtatra.main.home.bean.Node
import com.evtatra.main.mine.NodeView
import com.evtatra.main.request.bean.NewMultiSearchBean
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.search.callback.NodeRefreshListener
import app.search.callback.NodeSortListener
import app.webview.data.JsResult
import app.search.SearchLoader
import app.search.view.SearchResultListener
import app.statistics.VisitReporter
import app.log.ToastUtils

class NodeFragment : BaseMVPFragment<MultiNodeResultLayoutBinding, SearchLoader>(),
    SearchResultListener {

    var spaceId: String? = null
    var keyword: String? = null
    var onlyInSpace = false
    /**
     * 5 is the fallback when the argument is absent; 4 shows the sort bar and 5 turns on keyword
     * highlighting in the results.
     */
    var accessType = 5
    var startPage = 1
    var currentPage = 1
    val pageSize = 20
    /**
     * Decides whether an empty result disables load-more, which mode (1 or 2) updateNodes gets,
     * and whether a failed page is rolled back.
     */
    var hasMore = true

    override fun createPresenter(): SearchLoader {
        return SearchLoader()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, viewGroup: ViewGroup?
    ): MultiNodeResultLayoutBinding {
        return MultiNodeResultLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        arguments?.let {
            spaceId = it.getString("spaceId")
            accessType = it.getInt("accessType", 5)
        }
    }

    override fun initView() {
        if (accessType == 4) {
            binding!!.sortLayout.visibility = View.VISIBLE
            binding!!.sortLayout.setSortItemClickListener(NodeSortListener(this))
        }
        binding!!.smartRefreshLayout.setEnableLoadMore(true)
        binding!!.smartRefreshLayout.setEnableRefresh(true)
        binding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(NodeRefreshListener(this))
    }

    override fun lazyLoad() {
        // The host must be a NewMultiSearchActivity; any other activity makes this cast throw.
        keyword = (requireActivity() as NewMultiSearchActivity).getSearchText()
        onlyInSpace = (requireActivity() as NewMultiSearchActivity).labelSearch
        requestSearch()
        // The skeleton shown here is hidden again by showLoading, not by hideLoading.
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    fun requestSearch() {
        presenter!!.search(spaceId, keyword, 2, onlyInSpace, accessType, startPage, currentPage, pageSize, false)
    }

    override fun showLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
    }

    override fun hideLoading() {
    }

    override fun onSearchResult(searchBean: NewMultiSearchBean) {
        // Both are finished because one callback answers either a pull-to-refresh or a load-more.
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()
        // An empty page after the first one means there is nothing more to load
        if (searchBean.node == null || searchBean.node!!.records?.isEmpty() == true && !hasMore) {
            binding!!.smartRefreshLayout.setEnableLoadMore(false)
            return
        }
        binding!!.smartRefreshLayout.visibility = View.VISIBLE
        val nodes = ArrayList<Node>()
        searchBean.node?.records?.let {
            it.forEach { bean ->
                val node = Node()
                node.nodeId = bean.id
                node.nodeCover = bean.nodeCover
                node.nodeName = bean.nodeName
                node.spaceId = bean.spaceId
                node.clientType = bean.clientType
                node.privacyType = bean.privacyType
                node.nodeCoverRes = bean.nodeCoverRes
                nodes.add(node)
            }
        }
        if (accessType == 5) {
            binding!!.nodeView.setHighlight(keyword)
        }
        // The callback finishes load-more again once NodeView reports that it is done.
        binding!!.nodeView.updateNodes(nodes, if (hasMore) 1 else 2, false, 4,
            object : NodeView.OnCompleteCallback {
                override fun onCallback() {
                    binding!!.smartRefreshLayout.finishLoadMore()
                }
            })
        // Null ids are dropped before reporting, and an empty records list still reports an empty
        // id list.
        searchBean.node?.records?.map { r -> r.id }?.filterNotNull()?.let {
            VisitReporter.reportVisit(2, it)
        }
    }

    override fun onSearchError(errorMessage: String) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()
        // The page is rolled back only when hasMore is false: currentPage 3 becomes 2, while with
        // hasMore true it stays 3.
        if (!hasMore && currentPage > 1) currentPage--
        ToastUtils.showToast(requireActivity(), errorMessage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(data: JsResult) {
        if (isFirstResume) return
        keyword = data.message
        onlyInSpace = data.success
        // A new search restarts at page 1 and re-enables load-more, which an earlier empty result
        // may have switched off; startPage is left unchanged.
        hasMore = true
        currentPage = 1
        binding!!.smartRefreshLayout.setEnableLoadMore(true)
        requestSearch()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
