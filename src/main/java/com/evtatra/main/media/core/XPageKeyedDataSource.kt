/*
 * Adapts a source that only exposes an item count and a position range to page-keyed paging, where
 * each key is a list position. The initial load fetches the whole list in one call, and each later
 * page starts at the position after the last item returned.
 */
package com.evtatra.main.media.core

import androidx.paging.PageKeyedDataSource
import app.ui.style.Cell
import kotlin.math.min

abstract class XPageKeyedDataSource : PageKeyedDataSource<Int, Cell>() {

    abstract fun getItemCount(): Int

    abstract fun loadRange(startPosition: Int, loadSize: Int): List<Cell>

    final override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Cell>
    ) {
    }

    final override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Cell>
    ) {
        val itemCount = getItemCount()
        // Start is clamped to the count. Example: 12 items, key 10, requested 5 gives start 10,
        // size min(5, 12 - 10) = 2, and next key 12.
        val startPosition = min(itemCount, params.key)
        val loadSize = params.requestedLoadSize
        val resultList = loadRange(
            startPosition,
            if (startPosition > itemCount) {
                0
            } else {
                loadSize.coerceAtMost(itemCount - startPosition)
            }
        )
        // The next key is the position just past the last item returned.
        callback.onResult(resultList, startPosition + resultList.size)
    }

    final override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Cell>
    ) {
        val itemCount = getItemCount()
        if (itemCount == 0) {
            // Empty list, at position 0, total 0, no previous key and next key 0.
            callback.onResult(emptyList(), 0, 0, null, 0)
            return
        }
        // The requested initial size is ignored; every current item is loaded.
        val resultList = loadRange(0, itemCount)
        if (resultList.size == itemCount) {
            callback.onResult(resultList, 0, itemCount, null, resultList.size)
        } else {
            // If the list changed between counting and loading, the callback is skipped and
            // invalidate() is called instead, so the factory can create a fresh source.
            invalidate()
        }
    }
}
