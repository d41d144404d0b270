/*
 * Adapts a paged list of Cell items to a RecyclerView, using DIFF to work out changes between
 * pages. Each row's view type is read straight from its Cell's type. onCreateViewHolder builds
 * holders for the error, empty and more-loading status rows from their layouts. Any other view
 * type gets a blank zero-size view, so a subclass that overrides onCreateViewHolder can handle its
 * own types and fall back here.
 */
package com.evtatra.main.media.core

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.inflateView
import app.ui.style.Cell
import app.ui.style.CellType
import com.evtatra.main.R

abstract class BasePagedAdapter : PagedListAdapter<Cell, RecyclerView.ViewHolder>(DIFF) {

    private val onItemClick: (String, Any?) -> Unit = { item, _ ->
        javaClass
    }

    final override fun getItemViewType(position: Int): Int {
        // A null item is a placeholder that has not loaded yet, so it maps to -1. The method is
        // final so the type always comes from the Cell.
        return getItem(position)?.type ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CellType.viewTypeError -> {
                val itemView = parent.inflateView(R.layout.layout_recycler_error)
                ErrorViewHolder(itemView)
            }

            CellType.viewTypeEmpty -> {
                val itemView = parent.inflateView(R.layout.layout_recycler_empty)
                EmptyViewHolder(itemView)
            }

            CellType.viewTypeMoreLoading -> {
                val itemView = parent.inflateView(R.layout.layout_recycler_loading)
                MoreLoadingViewHolder(itemView)
            }

            else -> {
                // Zero-by-zero layout params keep unrecognised rows from taking up any space in
                // the list.
                val itemView = View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                }
                UnknownViewHolder(itemView)
            }
        }
    }


}
