/*
 * Shows explored nodes as plain text rows through an inline adapter over nodes, loading pages of
 * PAGE_SIZE from ExplorePresenter2. load records the requested page in pageNum before asking.
 * showExploreList reads pageNum to decide whether to replace or append, and showError reads it to
 * step back. The first page is loaded when the fragment first becomes visible and again on each
 * pull.
 */
package com.evtatra.main.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.callback.ExploreView
import app.log.ToastUtils
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentExploreBinding
import com.evtatra.main.explore.request.ExploreList
import com.evtatra.main.explore.request.Node
import home.explore.ExplorePresenter2

/**
 * 近期探索: the nodes the user explored last, one name a row, loaded by ExplorePresenter2 a page at a time: a
 * pull reloads the first page, a load-more appends the next while the last one said hasNext.
 */
class ExploreFragment : BaseMVPFragment<FragmentExploreBinding, ExplorePresenter2>(), ExploreView {

    private val nodes = ArrayList<Node>()
    /**
     * One-based page of the latest request.
     */
    private var pageNum = 1

    override fun createPresenter(): ExplorePresenter2 {
        return ExplorePresenter2()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExploreBinding {
        return FragmentExploreBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = nodes[position].nodeName
            }

            override fun getItemCount(): Int = nodes.size
        }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        // Asks for the page after the last one requested.
        binding.refreshLayout.setOnLoadMoreListener { load(pageNum + 1) }
    }

    override fun onFirstVisible() {
        load(1)
    }

    private fun load(page: Int) {
        pageNum = page
        presenter?.loadExplorePage(page, PAGE_SIZE)
    }

    override fun showExploreList(exploreList: ExploreList) {
        // A first-page result replaces the rows; any later page is appended.
        if (pageNum == 1) nodes.clear()
        exploreList.node?.let { nodes.addAll(it) }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Load-more stays on only while the result's hasNext is true.
        binding.refreshLayout.setEnableLoadMore(exploreList.isHasNext)
        binding.emptyLayout.visibility = if (nodes.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        // A full rebind, since rows may have been replaced rather than added.
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun showError(msg: String) {
        // E.g. a failed request for page 3 leaves pageNum at 2, so the next load-more asks for 3
        // again; a failed first page keeps pageNum at 1 and keeps the old rows.
        if (pageNum > 1) pageNum--
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    companion object {
        const val PAGE_SIZE = 20
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
