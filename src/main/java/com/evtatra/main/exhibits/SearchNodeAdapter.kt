/*
 * A RecyclerView adapter for node search results. Each row shows the node name, a thumbnail of its
 * cover when there is one, and a divider that is hidden on the last row. A row tap passes that
 * row's SearchBean to the action given at construction.
 */
package com.evtatra.main.exhibits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.databinding.ItemSearchNodeBinding
import com.evtatra.main.request.bean.SearchBean

import app.image.ImageLoader
import upload.ImageUrlUtils

class SearchNodeAdapter(context: Context, private val action: Function1<SearchBean, Unit>) : BaseRecyclerViewAdapter<SearchBean, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemSearchNodeBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as VH
        val item = getItem(position) as SearchBean?
        if (item != null) {
            holder.binding.run {
                titleView.text = item.nodeName
                val nodeCoverUrl = item.nodeCover
                if (nodeCoverUrl != null) {
                    // The thumbnail URL is built from the cover URL and the resource's size and
                    // dimensions, and each of these is 0 when nodeCoverRes is null.
                    ImageLoader.loadImage(roundImageView,
                        ImageUrlUtils.toThumbnailUrl(nodeCoverUrl, item.nodeCoverRes?.resourceSize ?: 0, item.nodeCoverRes?.imageWidth ?: 0, item.nodeCoverRes?.imageHeight ?: 0), 0, 0)
                } else {
                    // Cancels a load still pending for the row's previous item before clearing.
                    Glide.with(roundImageView).clear(roundImageView)
                    // This leaves the recycled row blank instead of showing the cover of the item
                    // it last held.
                    roundImageView.setImageDrawable(null)
                }

                // Only the row at the last index of dataList hides its divider, so the list does
                // not end with a trailing line.
                if (position == dataList.size - 1) {
                    dividerView.visibility = View.INVISIBLE
                } else {
                    dividerView.visibility = View.VISIBLE
                }
            }
            // The listener is set again on every bind, so it captures the item now at this
            // position and not one from an earlier binding.
            holder.itemView.setOnClickListener { action.invoke(item) }
        }
    }

    class VH(val binding: ItemSearchNodeBinding) : RecyclerView.ViewHolder(binding.root)
}
