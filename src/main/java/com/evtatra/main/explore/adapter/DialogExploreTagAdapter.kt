/*
 * Shows a list of tag labels in a RecyclerView, one row per label, with a close mark on at most
 * the selected row. setTags copies each TagBean's labelName into labels, and that list drives both
 * getItemCount and binding, so the item count is 0 until setTags runs. Row clicks and close clicks
 * go to TagItemClickListener and TagClickListener, each given this adapter and the row position.
 * clearSelection resets the selection index and rebinds every row.
 */
package com.evtatra.main.explore.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch.TagCloseLongClickListener
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.explore.request.TagBean
import adapters.TagClickListener
import adapters.TagItemClickListener

class DialogExploreTagAdapter(rcTags: RecyclerView?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recyclerView: RecyclerView? = null
    var tags: List<TagBean>? = null
        private set
    var labels: ArrayList<String?>? = null
    var hasSelection = false
    /**
     * No row has position -1, so at this value no row shows the close mark, whatever hasSelection
     * holds.
     */
    var selectedPosition = -1
    var selectedLabel: String? = null
    var listener : TagSelectListener? = null

    fun clearSelection(){
        recyclerView?.tag = null
        // hasSelection is left as it is; only the index and the RecyclerView's tag are reset.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun setTags(tags: List<TagBean>) {
        this.tags = tags
        labels = ArrayList()
        // Labels keep the order of the tags, so one position indexes both lists alike.
        for (i in this.tags!!.indices) labels!!.add(this.tags!![i].labelName)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        // labels is non-null here because getItemCount returns 0 while it is null, so no row is
        // bound.
        val label = labels!![position]
        // A null label clears the row's text and listeners.
        if (label != null) {
            viewHolder.itemView.tag = position
            val view = viewHolder.iconText
            // Caps the label width at the screen width less 37 dp, rounded: at 1080 px wide and
            // density 3, 37*3+0.5 = 111.5 becomes 111, so the cap is 969 px.
            view.maxWidth = view.context.resources.displayMetrics.widthPixels -
                    (37 * viewHolder.iconText.context.resources.displayMetrics.density + 0.5f).toInt()
            view.text = label
            if (position == selectedPosition && hasSelection) viewHolder.closeView.visibility = View.VISIBLE
            else viewHolder.closeView.visibility = View.INVISIBLE
            viewHolder.closeView.setOnClickListener(TagClickListener(this,position))
            viewHolder.itemView.setOnClickListener(TagItemClickListener(this,viewHolder,position))
        } else {
            viewHolder.itemView.tag = position
            viewHolder.iconText.text = ""
            viewHolder.closeView.visibility = View.INVISIBLE
            viewHolder.closeView.setOnClickListener(null)
            viewHolder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_explore_details_icons, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (null != labels) labels!!.size else 0
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public val iconText: TextView
        public val closeView:View
        init {
            iconText = view.findViewById<TextView>(R.id.tv_icon)!!
            closeView = view.findViewById<View>(R.id.view_colse)!!
            view.setOnLongClickListener(TagCloseLongClickListener(this, 1))
        }
    }

    init {
        recyclerView = rcTags
    }

    interface TagSelectListener{
    }
}
