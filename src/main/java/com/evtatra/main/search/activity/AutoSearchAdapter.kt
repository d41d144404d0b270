/*
 * Lists suggestion rows, each showing an item's name with the current keyword highlighted, and
 * hands the item to onItemClick when the name is tapped.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.databinding.ItemAutoSearchBinding
import com.evtatra.main.request.bean.AutoSearchBean
import com.evtatra.main.utils.Utils

class AutoSearchAdapter(context: Context, val onItemClick: (AutoSearchBean) -> Unit) :
    BaseRecyclerViewAdapter<AutoSearchBean, RecyclerView.ViewHolder>(context) {
    /**
     * Read only while binding, so rows already on screen keep their old highlighting until they
     * are bound again.
     */
    var keyword: String? = null

    class VH(val binding: ItemAutoSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val item = getItem(position) as AutoSearchBean?
        item?.let { data ->
            val binding = holder.binding
            binding.name.text =
                Utils.stringToHighLight(data.name!!, keyword, false)
            binding.name.setOnClickListener {
                onItemClick(data)
            }
            // The divider is hidden under the last row and shown on every other one; both cases
            // are set because holders are reused.
            if (position == dataList.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemAutoSearchBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )

    }
}
