/*
 * Shows space search results for the query held by NewMultiSearchActivity. lazyLoad makes the
 * first request, later queries arrive as JsResult events, and SearchLoader answers through
 * onSearchResult or onSearchError. Requests use type 1 and carry page, pageSize, sortType and the
 * accessType from the arguments. Callers set page and isRefresh before loadData; the result
 * handlers use isRefresh to choose between replacing and appending rows, and to step page back
 * after a failed later page.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.ToastUtils
import app.search.SearchLoader
import app.search.callback.NarrativeSortListener
import app.search.callback.SpaceItemClickHandler
import app.search.callback.SpaceRefreshListener
import app.search.view.SearchResultListener
import app.statistics.VisitReporter
import app.webview.data.JsResult
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiNarrativeResultLayoutBinding
import com.evtatra.main.request.bean.NewMultiSearchBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Space results of the multi-search screen, pageSize at a time with pull-to-refresh and load-more;
 * a row's follow button follows the space owner. It uses the same list layout as the narrative
 * results.
 */
class SearchSpaceFragment : BaseMVPFragment<MultiNarrativeResultLayoutBinding, SearchLoader>(),
    SearchResultListener {

    /**
     * Taken from the fragment's arguments; stays null if no spaceId is passed.
     */
    var spaceId: String? = null
    var keyword: String? = null
    var onlyInSpace = false
    /**
     * 5 unless the arguments say otherwise; only 4 shows the sort bar.
     */
    var accessType = 5
    /**
     * Sent as is with each request.
     */
    var sortType = 1

    /**
     * True means the next result replaces the list; false appends it as another page.
     */
    var isRefresh = true
    /**
     * One-based page requested by the next loadData.
     */
    var page = 1
    val pageSize = 20
    var adapter: NewSpaceSearchAdapter? = null

    override fun createPresenter(): SearchLoader {
        return SearchLoader()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): MultiNarrativeResultLayoutBinding {
        return MultiNarrativeResultLayoutBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        arguments?.let {
            spaceId = it.getString("spaceId")
            accessType = it.getInt("accessType", 5)
        }
    }

    override fun initView() {
        val binding = binding!!
        adapter = NewSpaceSearchAdapter(requireActivity(), SpaceItemClickHandler(this))
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        if (accessType == 4) {
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.setSortItemClickListener(NarrativeSortListener(this))
        }
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setEnableRefresh(true)
        // Refresh stays enabled; load-more is enabled here and can later be switched off by an
        // empty page.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(SpaceRefreshListener(this))
    }

    override fun lazyLoad() {
        // The host must be NewMultiSearchActivity.
        val activity = requireActivity() as NewMultiSearchActivity
        keyword = activity.getSearchText()
        onlyInSpace = activity.labelSearch
        loadData()
        // The skeleton covers the list until showLoading hides it.
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    /**
     * Requests the current page; set page and isRefresh first.
     */
    fun loadData() {
        // Type 1, page number page, with up to pageSize rows.
        presenter?.search(spaceId, keyword, 1, onlyInSpace, accessType, sortType, page, pageSize, false)
    }

    override fun showLoading() {
        binding?.skeletonView?.skeletonLayout?.visibility = View.GONE
    }

    override fun hideLoading() {
    }

    override fun onSearchResult(searchBean: NewMultiSearchBean) {
        val binding = binding ?: return
        binding.smartRefreshLayout.finishLoadMore()
        // Either indicator may be running, so both are finished.
        binding.smartRefreshLayout.finishRefresh()
        val records = searchBean.space?.records
        // An empty later page ends paging and keeps the rows already shown.
        if (records.isNullOrEmpty() && !isRefresh) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
            return
        }
        if (isRefresh) {
            // A refresh that finds nothing hides the list and shows the empty layout; the adapter
            // still receives the records, which may be null or empty.
            if (records.isNullOrEmpty()) {
                binding.smartRefreshLayout.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                binding.smartRefreshLayout.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }
            adapter?.setData(records)
        } else {
            adapter?.addData(records)
        }
        // Each received record with a spaceId is reported as visited under code 1, the same code
        // as the search type.
        records?.mapNotNull { it.spaceId }?.let { VisitReporter.reportVisit(1, it) }
    }

    override fun onSearchError(msg: String) {
        binding?.smartRefreshLayout?.finishLoadMore()
        binding?.smartRefreshLayout?.finishRefresh()
        // Only a failed later page moves page back, e.g. a failed page 4 leaves page at 3; after a
        // failed refresh, page is unchanged.
        if (!isRefresh && page > 1) page--
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: JsResult) {
        // Before the first resume lazyLoad reads the query itself.
        if (isFirstResume) return
        keyword = event.message
        onlyInSpace = event.success
        // Starts over with a refresh of page 1, so the new query's rows replace the old ones.
        isRefresh = true
        page = 1
        // Load-more may have been switched off by the previous query's last, empty page.
        binding?.smartRefreshLayout?.setEnableLoadMore(true)
        loadData()
    }
}
