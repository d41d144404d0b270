/*
 * Serves the repository's current key list as Cells for paging. Reserved status keys such as
 * id_empty or id_more_loading become cells with null data and the matching CellType. Every other
 * key is passed through ChildCellCreator.
 */
package com.evtatra.main.media.data

import app.ui.style.Cell
import app.ui.style.CellType
import com.evtatra.main.media.core.XPageKeyedDataSource

class RepositoryDataSource(
    private val repository: TestRepository
) : XPageKeyedDataSource() {

    override fun getItemCount(): Int = repository.state.list.size

    override fun loadRange(startPosition: Int, loadSize: Int): List<Cell> {
        val state = repository
        val keyList = state.state.list
        val childCellCreator = ChildCellCreator(repository)
        val actualStart = maxOf(0, startPosition)
        // The end is clamped to the list size. Example: 7 keys, start 5, size 5 gives end 7, so
        // keys 5 and 6 are selected.
        val actualEnd = minOf(keyList.size, startPosition + loadSize)
        val selectedKeys =
            if (actualStart > actualEnd) {
                emptyList()
            } else if (actualStart > keyList.size - 1) {
                emptyList()
            } else if (actualEnd > keyList.size) {
                keyList.subList(actualStart, keyList.size)
            } else {
                keyList.subList(actualStart, actualEnd)
            }
        return selectedKeys.map { key ->
            val cell: Cell? = when (key) {
                "id_empty" -> Cell(null, CellType.viewTypeEmpty, "id_empty")
                "id_error" -> Cell(null, CellType.viewTypeError, "id_error")
                "id_more_loading" -> Cell(null, CellType.viewTypeMoreLoading, "id_more_loading")
                "id_more_retry" -> Cell(null, CellType.viewTypeMoreRetry, "id_more_retry")
                "id_no_more" -> Cell(null, CellType.viewTypeNoMore, "id_no_more")
                else -> null
            }
            // Only keys that are not reserved reach the child cell creator.
            cell ?: childCellCreator(key)
        }
    }

}
