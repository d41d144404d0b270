package com.evtatra.main.media.core

import androidx.paging.PagedList

class ToLiveDataBoundaryCallback<T : Any>(
    private val requestMore: () -> Unit,
    private val keySelector: (T) -> String
) : PagedList.BoundaryCallback<T>() {

    // Request the next page once the loading placeholder has been reached
    override fun onItemAtEndLoaded(itemAtEnd: T) {
        // Any other key at the end requests nothing, so paging stops once the placeholder is gone.
        if ("id_more_loading" == keySelector(itemAtEnd)) {
            requestMore()
        }
    }
}
