/*
 * Lists recent search strings as plain text rows, and tapping a row hands the adapter, its
 * position, the string and a fixed 1 to HistoryItemClickListener.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import clicklistener.HistoryItemClickListener
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemHistoryBinding
import app.search.callback.SearchTermSelected

class RecentlySearchAdapter(
    context: Context,
    action: SearchTermSelected,
) : BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder>(context) {

    /**
     * This assignment compiles only because SearchTermSelected is usable as an (Int, String) ->
     * Unit, so the action is exposed under that function type.
     */
    val onItemAction: (Int, String) -> Unit = action

    class VH(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        // A null entry returns early, leaving the recycled row's previous text and click listener
        // in place.
        val data = getItem(position) as String? ?: return
        holder.binding.fragmentView.text = data
        holder.itemView.setOnClickListener(HistoryItemClickListener(this, position, data, 1))
    }
}
