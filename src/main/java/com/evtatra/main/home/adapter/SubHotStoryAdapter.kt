/*
 * Shows a row of story covers from NodesBean entries, each wrapping a Node. Each cell loads a
 * thumbnail of the node's cover, sets a divider to a fixed width and reports the node when
 * clicked. Entries whose node is null are not bound.
 */
package com.evtatra.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSubStoryBinding
import com.evtatra.main.home.bean.Node
import com.evtatra.main.home.bean.NodesBean
import app.image.ImageLoader
import upload.ImageUrlUtils

class SubHotStoryAdapter(context: Context, val action: (Node) -> Unit) :
    BaseRecyclerViewAdapter<NodesBean, RecyclerView.ViewHolder>(context) {

    class VH(val binding: ItemSubStoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 8dp in pixels, rounded; at density 2.75 that is (22 + 0.5) → 22.
     */
    var lineWidth: Int = (8 * mContext.resources.displayMetrics.density + 0.5f).toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val nodesBean = getItem(position) as NodesBean?
        val item = nodesBean?.node
        if (item != null) {
            with(vh.binding.imageFilterView) {
                // Missing cover metadata is passed as 0 for size, width and height.
                ImageLoader.load(
                    this, ImageUrlUtils.toThumbnailUrl(
                        item.nodeCover, item.nodeCoverRes?.resourceSize ?: 0, item.nodeCoverRes?.imageWidth ?: 0,
                        item.nodeCoverRes?.imageHeight ?: 0), 0, 0
                )
            }

            // Applied on every bind because holders are reused.
            vh.binding.dividerView.layoutParams.width = lineWidth
            // The divider shows only when hasLine is set and the position is not 3; otherwise
            // INVISIBLE keeps its space in the layout.
            if ((getItem(position) as NodesBean).hasLine && position != 3) vh.binding.dividerView.visibility =
                View.VISIBLE else vh.binding.dividerView.visibility = View.INVISIBLE
            vh.itemView.setOnClickListener { action(item) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemSubStoryBinding.bind(
                LayoutInflater.from(mContext).inflate(R.layout.item_sub_story, parent, false)
            )
        )
    }
}
