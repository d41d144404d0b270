/*
 * Turns a repository key into a Cell holding that key's stored data, IdCounter.nextId and the key.
 */
package com.evtatra.main.media.data

import app.media.viewer.IdCounter
import app.ui.style.Cell

class ChildCellCreator(private val repository: TestRepository) : (String) -> Cell {

    override fun invoke(id: String): Cell {
        // 需要将id转换为对应的Cell
        return Cell(
            repository.state.data[id],
            IdCounter.nextId, id
        )
    }

}
