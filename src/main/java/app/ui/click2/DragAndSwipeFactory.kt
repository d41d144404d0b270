/*
 * Companion factory that wraps a BaseQuickAdapter in a new DragSwipeHelper on each call.
 */
package app.ui.click2

import com.chad.library.adapter.base.BaseQuickAdapter

interface DragAndSwipeFactory {
    companion object {
        fun createDragAndSwipe(baseQuickAdapter: BaseQuickAdapter<*, *>): DragSwipeHelper {
            return DragSwipeHelper(baseQuickAdapter)
        }
    }
}
