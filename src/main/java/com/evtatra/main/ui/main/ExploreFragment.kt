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
 * 近期探索: the nodes the user explored last, one name a row, loaded by ExplorePresenter2.
 */
class ExploreFragment : BaseMVPFragment<FragmentExploreBinding, ExplorePresenter2>(), ExploreView {

    private val nodes = ArrayList<Node>()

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
    }

    override fun onFirstVisible() {
        presenter?.loadExplorePage(1, 20)
    }

    override fun showExploreList(exploreList: ExploreList) {
        nodes.clear()
        exploreList.node?.let { nodes.addAll(it) }
        binding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun showError(msg: String) {
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
