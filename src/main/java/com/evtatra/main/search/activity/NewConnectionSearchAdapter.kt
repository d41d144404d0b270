/*
 * Binds link search results into list rows, each showing two node names and a text describing the
 * link between them, and is marked deprecated in favour of NewLinkSearchAdapter.
 * onCreateViewHolder inflates the row layout into a VH that keeps its binding. onBindViewHolder
 * fills that binding from getItem and sends row taps to itemClickListener. mContext and getItem
 * come from BaseRecyclerViewAdapter.
 */
package com.evtatra.main.search.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemConnectionResultLayoutBinding
import com.evtatra.main.request.bean.SearchArticleBean
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.utils.Utils

@Deprecated(
    "废弃,请使用NewLinkSearchAdapter", ReplaceWith
        ("NewLinkSearchAdapter")
)
internal class NewConnectionSearchAdapter protected constructor() :
    BaseRecyclerViewAdapter<SearchLinkBean?,
            NewConnectionSearchAdapter.VH>
    (null) {
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: SearchLinkBean)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item: SearchLinkBean? = this.getItem(position)
        // When the item is null nothing is set, so a recycled row keeps what it showed before.
        item?.let {
            val binding: ItemConnectionResultLayoutBinding = holder.binding
            // Both visibilities are set on every bind, so a reused row always shows the connection
            // layer and hides the sub link layout.
            binding.connectionLayer.visibility = View.VISIBLE
            binding.subLinkLayout.root.visibility = View.GONE

            binding.nameView.text = item.aNodeName

            binding.nameView2.text = item.bNodeName

            val arts: List<SearchArticleBean>? = item.arts
            val connectionView = binding.connectionView
            // Only the first article is used. A null or empty list gives the default string. Empty
            // content falls back to reduceResource, and then to the default. Otherwise the content
            // is highlighted. For example, empty content with reduceResource "abc" shows "abc".
            if (arts == null || arts.isEmpty()) {
                connectionView.text = mContext.resources.getText(R.string.node_link_associate_with)
            } else if (TextUtils.isEmpty(arts.get(0).articleContent)) {
                if (TextUtils.isEmpty(arts.get(0).reduceResource)) {
                    connectionView.text = mContext.resources.getText(R.string.node_link_associate_with)
                } else {
                    connectionView.text = arts.get(0).reduceResource
                }
            } else {
                // This branch runs only when TextUtils.isEmpty returned false, which it never does
                // for null, so the !! has a value here.
                connectionView.text = Utils.stringToHighLight(arts.get(0).articleContent!!, null)
            }

            holder.itemView.setOnClickListener {
                // The listener receives the position captured at bind time together with the bound
                // item.
                itemClickListener?.onItemClick(position, item)
            }
        }


    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int):
            VH {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout
            .item_connection_result_layout,
            parent, false)
        val binding = ItemConnectionResultLayoutBinding.bind(inflate)
        return VH(binding)
    }

    internal class VH(val binding: ItemConnectionResultLayoutBinding) :
        RecyclerView.ViewHolder
        (binding.root)
}
