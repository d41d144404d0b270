/*
 * Shows language names in a list and reports taps by position. Each bind sets the name and a fixed
 * light text colour, then replaces the row's click handler.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemLanguageBinding
import com.evtatra.main.request.bean.LanguageBean

/**
 * The base class gets a null context; the public constructor sets mContext, which
 * onCreateViewHolder inflates from. A row tap goes to itemClickListener with the row's position.
 */
class LanguageAdapter protected constructor() : BaseRecyclerViewAdapter<LanguageBean, RecyclerView.ViewHolder>(null) {
    /**
     * While null, taps are ignored; because OnItemClickListener is a fun interface, it can be
     * assigned a lambda.
     */
    var itemClickListener: OnItemClickListener? = null

    constructor(context: Context) : this() {
        mContext = context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val bean = getItem(position) as LanguageBean?
        bean?.let {
            vh.itemBinding.languageView.text = it.language
            // The colour is read through the view's resources with a null theme, so theme
            // attributes do not alter it.
            vh.itemBinding.languageView.setTextColor(
                vh.itemView.resources.getColor(
                    R.color.color_F3F3F3,
                    null
                )
            )
            // The lambda captures the position from this bind; it is renewed whenever the row is
            // bound again.
            vh.itemBinding.root.setOnClickListener {
                itemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }


    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Holds only the binding; the row's views are reached through itemBinding.
     */
    class VH(val itemBinding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }
}
