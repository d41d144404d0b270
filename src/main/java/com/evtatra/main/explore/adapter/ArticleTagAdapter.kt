/*
 * Shows a list of tag labels in a RecyclerView and marks one of them as selected. setTags keeps
 * the TagBean list and copies each labelName into labelNames, which alone decides the row count
 * and what each row binds. A row shows its close view only when its position equals
 * selectedPosition and showSelection is true. Click, close and long-click handling goes to
 * listener classes that are handed this adapter together with the holder or the row position.
 */
package com.evtatra.main.explore.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.ui.AdapterClickListener
import app.audio.ui.TagDeleteClickListener
import app.audio.ui.TagLongClickListener
import com.evtatra.main.R
import com.evtatra.main.explore.request.TagBean

// 标签的数据管理器，同时缓存了所有备选数据与选中的栏目
open class ArticleTagAdapter(
    val activity: Activity?,
    @JvmField val recyclerView: RecyclerView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Parallel to tags by index; while it is null, getItemCount returns 0 and no rows are bound.
     */
    @JvmField var labelNames: ArrayList<String?>? = null
    var tags: List<TagBean>? = null
        private set
    var showSelection = false
    var selectedLabel: String? = null
    var listener: TagSelectListener? = null
    /**
     * -1 matches no row, so no close view shows; assigning a value does not rebind, so rows change
     * only on their next bind or a notify call.
     */
    @JvmField var selectedPosition = -1
    // The Java listeners read these through accessors as well as fields.
    fun getSelectedPosition() = selectedPosition
    fun setSelectedPosition(position: Int) { selectedPosition = position }
    fun getRecyclerView() = recyclerView
    var spaceId: String? = null

    interface TagSelectListener

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvIcon: TextView
        val closeView: View

        init {
            tvIcon = view.findViewById<TextView>(R.id.tv_icon)!!
            closeView = view.findViewById<View>(R.id.view_colse)!!
            // Set once per holder at creation, unlike the click listeners, which are replaced on
            // every bind.
            view.setOnLongClickListener(TagLongClickListener(this))
        }
    }

    fun setTags(tags: List<TagBean>) {
        this.tags = tags
        labelNames = ArrayList()
        for (i in 0 until this.tags!!.size) {
            labelNames!!.add(this.tags!![i].labelName)
        }
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (labelNames == null) 0 else labelNames!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Rows whose label is null are cleared of text, tag, close state and listeners.
        if (labelNames!![position] != null) {
            viewHolder.itemView.tag = position
            // Caps the label width at screen width minus 37dp, rounded: at 1080px and density 3,
            // 37*3+0.5 = 111.5 truncates to 111, giving 969px.
            viewHolder.tvIcon.maxWidth = holder.tvIcon.context.resources.displayMetrics.widthPixels - (37 * holder.tvIcon.context.resources.displayMetrics.density + 0.5f).toInt()
            viewHolder.tvIcon.text = labelNames!![position]
            val currentSelectedPosition = selectedPosition
            if (position == currentSelectedPosition && showSelection) {
                viewHolder.closeView.visibility = View.VISIBLE
            } else {
                viewHolder.closeView.visibility = View.INVISIBLE
            }
            // New listeners are made on each bind so they carry the row's current position rather
            // than one from an earlier bind.
            viewHolder.closeView.setOnClickListener(TagDeleteClickListener(this, position))
            viewHolder.itemView.setOnClickListener(AdapterClickListener(this, viewHolder, position))
        } else {
            viewHolder.itemView.tag = null
            viewHolder.tvIcon.text = null
            viewHolder.closeView.visibility = View.INVISIBLE
            viewHolder.closeView.setOnClickListener(null)
            viewHolder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dialog_explore_details_icons,
            parent, false
        )
        return ViewHolder(view)
    }
}
