/*
 * Handles long clicks on quick-adapter rows. Kind 0 looks up the bound item without acting on it.
 * Any other kind passes the header-adjusted position to the adapter's long-click listener.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterLongClickListener(
    @JvmField val holder: BaseViewHolder,
    @JvmField val adapter: BaseQuickAdapter<*, *>,
    @JvmField val kind: Int
) : View.OnLongClickListener {

    /**
     * Returning true tells Android the long press was consumed. Returning false leaves it
     * unconsumed.
     */
    override fun onLongClick(view: View?): Boolean {
        when (kind) {
            0 -> {
                var adapter = adapter as BaseBinderAdapter
                var position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    if (adapter.hasHeaderLayout()) {
                        position--
                    }
                    val itemViewType = holder.itemViewType
                    adapter.getItemBinder(itemViewType)
                    val data = adapter.data
                    val item = if (position in data.indices) data[position] else null
                    if (item != null) {
                        // item binder 的长按处理为空
                    }
                }
                // Always returns false, even when an item is found.
                return false
            }
            else -> {
                var position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    if (adapter.hasHeaderLayout()) {//有头布局需要-1
                        position--
                    }
                    // The long press counts as consumed only when a listener is set. The position
                    // is not range-checked, and a null view throws here.
                    adapter.getOnItemLongClickListener()?.let {
                        it.onItemLongClick(adapter, view!!, position)
                        return true
                    }
                }
                return false
            }
        }
    }
}
