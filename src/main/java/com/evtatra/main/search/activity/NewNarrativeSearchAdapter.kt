/*
 * Binds each narrative search result row: its title, its description, a count line that depends on
 * displayMode, and a horizontal strip of up to four of its nodes. Before the strip is filled,
 * every node of the narrative gets its hasLine flag recomputed from the narrative's lines,
 * changing the node objects in place. Taps on the row or on its space label go to the action
 * passed to the constructor.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewItemNarrativeResultLayoutBinding
import com.evtatra.main.home.adapter.SubHotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.utils.Utils

class NewNarrativeSearchAdapter(context: Context, val action: (NarrativeBean) -> Unit) :
    BaseRecyclerViewAdapter<NarrativeBean, RecyclerView.ViewHolder>(context) {

    /**
     * Read on each bind, so a change only affects rows bound afterwards. The default is 4.
     */
    var displayMode: Int = 4

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as VH)
        val item = getItem(position) as NarrativeBean?
        if (item == null) return
        vh.binding.tvStoryTitle.text = Utils.stringToHighLight(0, 0, item.name, 14, null)
        vh.binding.tvDescription.text = item.desc
        // Mode 4 shows the like count and the space; other modes show the node count
        when (displayMode) {
            4 -> {
                vh.binding.tvCount.text = "获赞：${item.likeNum}"
                vh.binding.tvOriginName.visibility = View.VISIBLE
                vh.binding.tvSpace.visibility = View.VISIBLE
                vh.binding.tvSpace.text = item.space?.spaceName
            }

            else -> {
                vh.binding.tvOriginName.visibility = View.GONE
                vh.binding.tvSpace.visibility = View.GONE
                vh.binding.tvCount.text = "共${item.nodes?.size ?: 0}个展品"
            }
        }

        // A new layout manager and SubHotStoryAdapter are created on every bind, so nothing from
        // the holder's previous item carries over into the strip.
        val subAdapter = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false).run {
            vh.binding.rvSubStory.layoutManager = this
            SubHotStoryAdapter(mContext) { }
                .also {
                    vh.binding.rvSubStory.adapter = it
                    vh.binding.rvSubStory.setNestedScrollingEnabled(false)
                }
        }
        val lines = item.lines
        val nodes = item.nodes
        // A node has a line when some line leads from it to the node after it
        if (!lines.isNullOrEmpty()) {
            if (!nodes.isNullOrEmpty()) {
                for (indexNode in nodes.indices) {
                    for (indexNext in lines.indices) {
                        // The last node has no node after it, so its flag is always false. When
                        // lines are present, this break happens on the first line checked.
                        if (indexNode == (nodes.size - 1)) {
                            nodes[indexNode].hasLine = false
                            break
                        }
                        // The flag stays false unless some line goes from this node's id to the
                        // next node's id. For example, nodes A, B, C with a single line A→B give A
                        // true, and B and C false.
                        nodes[indexNode].hasLine =
                            nodes[indexNode].id == lines[indexNext].headNarrativeNodeId &&
                                    nodes[indexNode + 1].id == lines[indexNext].nextNarrativeNodeId
                        if (nodes[indexNode].hasLine) {
                            break
                        }
                    }
                }
            }
        } else if (!nodes.isNullOrEmpty()) {
            // With no lines at all, every node is cleared so that no stale flag from an earlier
            // bind remains.
            for (indexNode in nodes.indices) {
                nodes[indexNode].hasLine = false
            }
        }
        // 12 dp in pixels, rounded to the nearest pixel: 24.5 becomes 24 px at density 2.0.
        subAdapter.lineWidth = (12 * mContext.resources.displayMetrics.density + 0.5f).toInt()
        val nodeList = (item.nodes ?: arrayListOf()).let {
            // Only the first four nodes go into the strip, but their flags were computed over the
            // full node list.
            if (it.size > 4) it.subList(0, 4)
            else it
        }
        subAdapter.setData(nodeList)

        // Listeners are set again on every bind, so a recycled holder always passes its current
        // item.
        vh.itemView.setOnClickListener { action(item) }

        vh.binding.tvSpace.setOnClickListener { action(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.new_item_narrative_result_layout, parent, false)
        return VH(NewItemNarrativeResultLayoutBinding.bind(view))
    }

    class VH(val binding: NewItemNarrativeResultLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
