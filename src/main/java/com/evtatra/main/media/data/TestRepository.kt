/*
 * Holds the list state and builds a LiveData paged list over RepositoryDataSource, with a page
 * size of 5. The factory stores each source it creates in dataSource. The data sources read
 * state.list and state.data. When the last loaded cell has the id id_more_loading, the boundary
 * callback runs requestMore. requestMore snapshots the stored cells and posts a PageLoadTask with
 * the current cursor to the main thread.
 */
package com.evtatra.main.media.data

import android.os.Handler
import android.os.Looper
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import app.paging.CellSource
import app.paging.PageLoadHandler
import app.paging.PageLoadTask
import app.paging.PageResult
import app.ui.style.Cell
import app.ui.style.ListState
import com.evtatra.main.media.core.ToLiveDataBoundaryCallback
import com.evtatra.main.media.core.XPageKeyedDataSource
import app.paging.MediaItem2

class TestRepository {

    private val cells = CellSource.cellsLazy.value
    private val cellStore = PageResult(cells)
    var dataSource: XPageKeyedDataSource? = null
    var state: ListState<MediaItem2>

    private fun requestMore() {
        // If there is no next key, the cursor is null, so index below stays -1.
        val cursor = state.nextKey?.toLong()
        val loadHandler = PageLoadHandler(this)
        val originalList = cellStore.data
        // The task gets copies of each cell, not the stored objects.
        val copiedList = ArrayList(originalList.map { it.copy() })
        // Position of the item matching the cursor, or -1
        val index = copiedList.indexOfFirst { cursor != null && it.id == cursor }
        val pageLoadTask = PageLoadTask(cursor, loadHandler, copiedList, index)
        // The task runs on the main thread after a 100 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(pageLoadTask, 100)
    }

    // 数据分页
    init {
        val dataSourceFactory = object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return RepositoryDataSource(this@TestRepository).also {
                    // Keeps a reference to the latest source, because each invalidation leads to a
                    // new one.
                    dataSource = it
                }
            }
        }
        // state is set before the list is built, since the sources read it when loading.
        state = ListState<MediaItem2>(0)
        val boundaryCallback = ToLiveDataBoundaryCallback(::requestMore, ItemIdExtractor)
        LivePagedListBuilder(dataSourceFactory, 5).setBoundaryCallback(boundaryCallback).build()
    }

    private object ItemIdExtractor : (Cell) -> String {
        override fun invoke(item: Cell): String {
            return item.id
        }
    }

    companion object {

        /**
         * One shared repository, created on first access.
         */
        val lazyInstance: Lazy<TestRepository> = lazy {
            TestRepository()
        }
    }

}
