package com.evtatra.libray.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over one list of items. setData replaces the rows, addData appends to
 * them; subclasses create and bind their own holders and read rows with getItem.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(context: Context?) :
    RecyclerView.Adapter<VH>() {

    /**
     * Set from the constructor; an adapter built with a null context must not touch it.
     */
    lateinit var mContext: Context

    val mLayoutInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

    val dataList: MutableList<T> = ArrayList()

    init {
        if (context != null) {
            mContext = context
        }
    }

    /**
     * Null when the position is outside the list.
     */
    fun getItem(position: Int): T? {
        return if (position >= 0 && position < dataList.size) dataList[position] else null
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Replaces every row; a null list leaves the adapter empty.
     */
    fun setData(list: List<T>?) {
        // Copied first: a caller may hand back dataList itself (or a view of it), which clear() would empty.
        val rows = list?.toList()
        dataList.clear()
        if (rows != null) {
            dataList.addAll(rows)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends the rows after the current ones; a null or empty list changes nothing.
     */
    fun addData(list: List<T>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
