package com.evtatra.main.media.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holders of BasePagedAdapter's status cells; each only shows its inflated view.
 */
class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

class MoreLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
