package com.evtatra.main.explore.activity

/**
 * Told when an item of a media list is selected for deleting (isDelete) or unselected.
 */
fun interface ListenerBtn {
    fun onSelect(isDelete: Boolean)
}
