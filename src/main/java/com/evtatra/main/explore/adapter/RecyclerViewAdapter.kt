package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R

class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        throw NullPointerException()
    }

    /**
     * Type 0 gets the left layout with VH. Every other value gets the right layout with VH2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view = LayoutInflater.from(null).inflate(R.layout.item_left_space_empty, parent, false)
            viewHolder = VH(view)
        } else {
            val view = LayoutInflater.from(null).inflate(R.layout.item_right_space_empty, parent, false)
            viewHolder = VH2(view)
        }
        return viewHolder
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val exploreIcon: ImageView = itemView.findViewById<ImageView>(R.id.explore_icon)!!
            val btOpenExplore: TextView = itemView.findViewById<TextView>(R.id.bt_open_explore)!!
        }
    }

    inner class VH2(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val exploreIcon: ImageView = itemView.findViewById<ImageView>(R.id.explore_icon)!!
            // VH2 reads bt_open_explore2, so the right layout must define that ID rather than
            // bt_open_explore.
            val btOpenExplore: TextView = itemView.findViewById<TextView>(R.id.bt_open_explore2)!!
        }
    }

}
