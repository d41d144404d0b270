/*
 * Shows tag results for the search text held by the host NewMultiSearchActivity, in a flow layout
 * inside a pull-to-refresh container. lazyLoad reads that text and calls requestData, which asks
 * the SearchLoader presenter for one page; the answer comes back through onSearchResult or
 * onSearchError. isFirstPage and pageNum are the paging state both callbacks read. A first page
 * replaces the tags or shows the empty layout, later pages are appended, and an empty later page
 * turns load-more off. A JsResult event with success false restarts the search from page one,
 * using the event message as the keyword.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.search.callback.LabelRefreshListener
import app.search.callback.SearchTagClickHandler
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.MultiLabelResultLayout2Binding
import com.evtatra.main.request.bean.NewMultiSearchBean
import com.evtatra.main.request.bean.SearchLabelBean
import app.webview.data.JsResult
import app.search.view.SearchResultListener
import app.search.SearchLoader
import app.auth.WeakViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.ToastUtils

class LabelFragment : BaseMVPFragment<MultiLabelResultLayout2Binding, SearchLoader>(), SearchResultListener {
    var spaceId: String? = null
    var keyword: String? = null
    /**
     * Used when the arguments carry no "accessType" entry.
     */
    var accessType = 5
    var isFirstPage = true
    /**
     * A 1-based page index, sent with every request together with pageSize.
     */
    var pageNum = 1
    val pageSize = 20
    override fun createPresenter(): SearchLoader {
        return SearchLoader()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MultiLabelResultLayout2Binding {
        return MultiLabelResultLayout2Binding.inflate(layoutInflater)
    }

    override fun initData() {
        arguments?.run {
            spaceId = getString("spaceId")
            accessType = getInt("accessType", 5)
        }
    }

    override fun lazyLoad() {
        // The cast needs the host activity to be NewMultiSearchActivity, or it throws
        // ClassCastException.
        keyword = (requireActivity() as NewMultiSearchActivity).getSearchText()
        requestData()
        // The skeleton is shown while the first page loads, and showLoading sets it back to GONE.
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    fun requestData() {
        // Only pageNum and keyword change between calls; the other literal arguments are fixed for
        // this tab.
        presenter!!.search(
            spaceId, keyword,
            5, false, accessType, 1, pageNum, pageSize, false
        )
    }

    override fun initView() {
        binding!!.smartRefreshLayout.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshLoadMoreListener(LabelRefreshListener(this@LabelFragment))
        }
        binding!!.flowLayout.setOnTagItemClickListener(SearchTagClickHandler())
    }

    override fun showLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
    }

    override fun hideLoading() {

    }

    override fun onSearchResult(searchBean: NewMultiSearchBean) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()
        // An empty later page is taken as the end of results, so load-more is disabled and the
        // tags already shown stay as they are.
        if (searchBean.label?.records?.isEmpty() == true && !isFirstPage) {
            binding!!.smartRefreshLayout.setEnableLoadMore(false)
            return
        }
        if (isFirstPage) {
            if (searchBean.label?.records?.isEmpty() == true) {
                binding!!.smartRefreshLayout.visibility = View.GONE
                binding!!.emptyLayout.visibility = View.VISIBLE
            } else {
                binding!!.smartRefreshLayout.visibility = View.VISIBLE
                binding!!.emptyLayout.visibility = View.GONE
                binding!!.flowLayout.setData(searchBean.label!!.records as MutableList<SearchLabelBean>)
            }
        } else {
            // On later pages the records are added to the adapter's own list and then refreshed;
            // with no flowLayoutAdapter, nothing is appended.
            val records = searchBean.label!!.records as MutableList<SearchLabelBean>
            // append the next page to the tags already shown
            binding!!.flowLayout.also {
                var count = 0
                it.flowLayoutAdapter?.also { adapter ->
                    adapter.getData().addAll(records)
                    adapter.refresh()
                    count = records.size
                }
            }
        }

    }

    override fun onSearchError(message: String) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()
        // Steps back a failed later page, for example from 3 to 2, and never below 1; a failed
        // first page leaves pageNum unchanged.
        if (!isFirstPage && pageNum > 1) pageNum--
        ToastUtils.showToastSafely(requireActivity(), message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: JsResult) {
        // Events that arrive while isFirstResume is still true are ignored.
        if (isFirstResume) {
            return
        }
        // Only failed events restart the tag search here, and a successful event changes nothing.
        if (!event.success) {
            isFirstPage = true
            pageNum = 1
            binding!!.smartRefreshLayout.setEnableLoadMore(true)
            keyword = event.message
            requestData()
        }
    }
}
