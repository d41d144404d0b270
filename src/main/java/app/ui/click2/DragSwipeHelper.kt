/*
 * Bundles drag-and-swipe state for a BaseQuickAdapter: an ItemTouchHelper built from the library's
 * DragAndSwipeCallback over a fresh BaseDraggableModule, an optional drag listener, and a drag
 * flag that starts off.
 */
package app.ui.click2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback

class DragSwipeHelper(val adapter: BaseQuickAdapter<*, *>) {
    /**
     * An ItemTouchHelper has no effect until attachToRecyclerView is called with a list.
     */
    var itemTouchHelper: ItemTouchHelper = ItemTouchHelper(DragAndSwipeCallback(BaseDraggableModule(adapter)))
    var dragListener: com.chad.library.adapter.base.listener.OnItemDragListener? = null
    var dragEnabled = false

    /**
     * Subtracts one from the adapter position when adapter.hasHeaderLayout() is true, so position 3 becomes 2.
     */
    fun getPositionWithoutHeader(viewHolder: RecyclerView.ViewHolder): Int {
        return viewHolder.adapterPosition - if (adapter.hasHeaderLayout()) 1 else 0
    }
}
