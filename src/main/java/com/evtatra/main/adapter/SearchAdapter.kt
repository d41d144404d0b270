/*
 * Lists search results with the keyword highlighted in each node name and forwards taps to
 * listener. keyword is read at bind time, so after it changes, rows must be bound again to update
 * the highlight.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.databinding.ItemPopBinding
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.utils.Utils

class SearchAdapter(context: Context) : BaseRecyclerViewAdapter<SearchBean, RecyclerView.ViewHolder>(context) {
    var keyword: String? = null
    /**
     * While null, taps on a row do nothing.
     */
    var listener: OnSearchItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val bean = getItem(position) as SearchBean?
        bean?.let { data ->
            vh.binding.run {
                // nodeName must be non-null; keyword may be null and is passed to
                // Utils.stringToHighLight unchanged.
                textView.text = Utils.stringToHighLight(data.nodeName!!, keyword, false)
                // Tapping either confirmView or textView delivers the same SearchBean.
                confirmView.setOnClickListener { listener?.onItemClick(data) }
                textView.setOnClickListener { listener?.onItemClick(data) }
                // No divider under the last item
                if (position == dataList.size - 1) {
                    line.visibility = View.GONE
                } else {
                    // Set explicitly because a recycled holder may come from the former last row
                    // with its line hidden.
                    line.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemPopBinding.inflate(
                LayoutInflater
                    .from(mContext), parent, false
            )
        )
    }

    interface OnSearchItemClickListener {
        fun onItemClick(searchBean: SearchBean)
    }

    class VH(val binding: ItemPopBinding) :
        RecyclerView.ViewHolder(binding.root)

}
