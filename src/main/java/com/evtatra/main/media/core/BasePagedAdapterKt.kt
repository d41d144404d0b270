/*
 * Diff rules for Cell lists: two cells are the same item when type and id match, and their
 * contents are unchanged when type and extra match.
 */
package com.evtatra.main.media.core

import androidx.recyclerview.widget.DiffUtil
import app.ui.style.Cell

var defaultType = 1

val DIFF = object : DiffUtil.ItemCallback<Cell>() {

    override fun areItemsTheSame(oldItem: Cell, newItem: Cell): Boolean {
        return newItem.type == oldItem.type && newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: Cell, newItem: Cell): Boolean {
        return newItem.type == oldItem.type && newItem.extra == oldItem.extra
    }

}
