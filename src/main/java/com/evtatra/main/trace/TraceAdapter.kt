/*
 * Lists trace records; each row shows draft and delete markers, the creation time, and a nested
 * horizontal list of the record's nodes served by a new FragmentsAdapter. Row taps, long presses
 * and delete taps go to listener objects that receive this adapter and the bound position. Node
 * taps go through a FragmentClickAction built from the record. Node backgrounds lose a leading
 * slash before the nested adapter gets them, so FragmentsAdapter can append them to the image base
 * URL.
 */
package com.evtatra.main.trace

import itemclick.OnItemClickHandler
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.TraceDeleteConsumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemTraceBinding
import com.evtatra.main.request.bean.DataBean
import com.jakewharton.rxbinding2.view.RxView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import traceclick.FragmentClickAction
import traceclick.OnItemLongClickListener

class TraceAdapter(
    context: Context,
    action: (action: Int, nodeList: MutableList<DataBean>?) -> Unit
) : BaseRecyclerViewAdapter<DataBean, TraceAdapter.VH>(context) {

    /**
     * Holds the constructor's lambda and can be replaced after construction.
     */
    var actionCallback: (action: Int, nodeList: MutableList<DataBean>?) -> Unit = action

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_trace,parent,false)
        val vb = ItemTraceBinding.bind(rootView)
        return VH(vb)

    }

    class VH(val binding: ItemTraceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val d = getItem(position)
        if (d != null) {
            holder.binding.draftView.visibility = if (d.draft) View.VISIBLE else View.GONE
            // createTime is read as milliseconds since the epoch and formatted in the device time
            // zone; 0 gives 01/01/1970 00:00:00 in UTC.
            holder.binding.mFragmentsTotalView.text = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(d.createTime))
            holder.binding.deleteView.visibility = if (d.delete) View.VISIBLE else View.GONE
            // A record without an instanceId throws here.
            val instanceId = d.instanceId!!
            val draft = d.draft

            // Each bind makes a new nested adapter and layout manager, so a recycled row never
            // keeps another record's nodes.
            holder.binding.fragmentRecyclerView.run {
                FragmentsAdapter(mContext,instanceId,draft,
                    FragmentClickAction(d, this@TraceAdapter, position)).let {
                    layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                    adapter = it

                    //去掉背景图url前面的/
                    d.nodeList?.forEach {
                        // The bean is changed in place: "/a.png" becomes "a.png", and later binds
                        // leave it alone because it no longer starts with a slash.
                        if (it.background?.startsWith("/") == true) {
                            val background = if (it.background.isNullOrEmpty()) {
                                null
                            } else {
                                it.background!!.substring(1)
                            }
                            it.background = background
                        }
                    }

                    // Data is set after stripping, so the nested adapter sees the cleaned paths.
                    it.setData(d.nodeList)
                }
            }

            // The listeners capture the position at bind time.
            holder.itemView.setOnLongClickListener(OnItemLongClickListener(this, position))
            holder.itemView.setOnClickListener(OnItemClickHandler(holder, d, this, position))

            // throttleFirst passes the first tap and drops any further taps within one second, so
            // a quick double tap sends one event to TraceDeleteConsumer.
            RxView.clicks(holder.binding.deleteView)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe(TraceDeleteConsumer(this, position, 2))
        }
    }
}
