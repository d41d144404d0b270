/*
 * Binds one horizontal row of trace nodes. Each cell shows a shortened node name and a background
 * image that Glide loads from the image base URL plus the node's background path. Tapping a cell
 * goes to an OnFragmentClickListener that is given this adapter and the cell position.
 */
package com.evtatra.main.trace

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemTraceFragmentsBinding
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.utils.Utils
import upload.ImageUrlUtils
import fragmentclick.OnFragmentClickListener

class FragmentsAdapter(
    context: Context,
    val instanceId: String,
    val draft: Boolean,
    var action: (position: Int) -> Unit,
) : BaseRecyclerViewAdapter<NodeBean, FragmentsAdapter.VH>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_trace_fragments,parent,false)
        val binding = ItemTraceFragmentsBinding.bind(rootView)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val d = getItem(position)
        if (d != null) {
            // Names are cut by display width: a char below 128 counts as 1 and any other char
            // counts as 2, and a name up to width 9 is kept whole.
            holder.binding.nodeNameView.text = if (d.nodeName.isNullOrEmpty()) {
                "未命名"
            } else {
                var name = d.nodeName
                if (!TextUtils.isEmpty(name)) {
                    var count = 0
                    var maxLength = 0
                    for (i in name!!.indices) {
                        if (name[i].toInt() < 128) {
                            count++
                        } else {
                            count += 2
                        }
                        // Width only rises, so 9 or 10 is reached at most once, and maxLength is
                        // always set whenever the total exceeds 9.
                        if (count == 9 ||
                            (name[i].toInt() >= 128 && count == 10)) {
                            maxLength = i
                        }
                    }
                    if (count > 9) {
                        // For example, "abcdefghijk" reaches width 9 at index 8 and becomes
                        // "abcdefgh..."; six wide chars reach width 10 at index 4, which gives the
                        // first four chars plus "...".
                        name = name.substring(0, maxLength) + "..."
                    }
                }
                name
            }

            //设置默认背景图
            if (d.background.isNullOrEmpty()) {
                if (Utils.getRandomUrl().startsWith("/")) {
                    d.background = Utils.getRandomUrl().substring(1)
                }
            }

            val iconUrl = "${ImageUrlUtils.getBaseUrl()}${d.background}"
            Glide.with(mContext)
                .load(iconUrl)
                .into(holder.binding.iconView)

            holder.itemView.setOnClickListener(OnFragmentClickListener(this, position, 1))
        }
    }

    class VH(val binding: ItemTraceFragmentsBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
