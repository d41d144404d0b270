/*
 * Adapter for rows inflated from item_select_report_text. getItemCount returns 0, so a
 * RecyclerView using it asks for no rows, and neither onCreateViewHolder nor onBindViewHolder
 * runs.
 */
package com.evtatra.main.acfeedback.adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSelectReportTextBinding
import com.evtatra.main.utils.MmkvStore

class ReportSelectAdapter : RecyclerView.Adapter<ReportSelectAdapter.ViewHolder>() {
    init {
        MmkvStore.getInt("KEY_THEME")
    }
    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textView = holder.binding.junkMateri
        throw NullPointerException()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_select_report_text,null,false)
        val binding=ItemSelectReportTextBinding.bind(itemView)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemSelectReportTextBinding):RecyclerView.ViewHolder(binding.root){

        init {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Rows span the screen width less 60 dp, rounded: 1080 px at density 3 gives 1080 -
            // 180 = 900 px. Inflating with a null parent left the row with no layout params, so
            // new FrameLayout params are set here.
            params.width=binding.root.context.resources.displayMetrics.widthPixels-(60 * binding.root.context.resources.displayMetrics.density + 0.5f).toInt()
            binding.root.layoutParams = params
            binding.root.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    val index=adapterPosition
                }
            })
        }
    }
}
