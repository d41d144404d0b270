/*
 * Binds node search results into rows that show a highlighted name, a cover image and statistics,
 * with a click listener on each row. Binding clears any earlier cover load before deciding whether
 * to start a new one.
 */
package com.evtatra.main.search.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewItemFragmentResultLayoutBinding
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.utils.Utils
import app.audio.ui.AdapterClickListener
import upload.ImageUrlUtils

class NewFragmentSearchAdapter protected constructor() : BaseRecyclerViewAdapter<SearchNodeBean, RecyclerView.ViewHolder>(null) {

    class VH(val binding: NewItemFragmentResultLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(NewItemFragmentResultLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as VH

        // A null item returns early and leaves the row as it was last bound.
        val item = getItem(position) as SearchNodeBean?

        if (item == null) return

        // nodeName!! throws if an item has no name.
        holder.binding.fragmentView.text = Utils.stringToHighLight(0, 0, item.nodeName!!, 14, null)
        val nodeCover = item.nodeCover
        // A recycled row may still hold, or still be loading, an earlier cover. Clearing the
        // request and the drawable first keeps a stale image from showing when this item has no
        // cover or no full URL.
        Glide.with(holder.binding.cover.context).clear(holder.binding.cover)
        holder.binding.cover.setImageDrawable(null)
        if (nodeCover != null) {
            val url = ImageUrlUtils.toFullUrl(nodeCover)
            if (url != null) {
                // 20 * 1000 gives a 20,000 ms timeout. The placeholder shows while loading and the
                // error drawable shows on failure.
                val options = RequestOptions.timeoutOf(20 * 1000)
                    .placeholder(R.drawable.bg_black_4_raduis)
                    .error(R.drawable.error_img)
                Glide.with(holder.binding.cover.context)
                    .load(url)
                    .apply(options)
                    .into(holder.binding.cover)
            }
        }
        holder.binding.staticView.setData(item.statistics)

        holder.itemView.setOnClickListener(
            AdapterClickListener(
                this,
                position,
                item,
                3
            )
        )
    }
}
