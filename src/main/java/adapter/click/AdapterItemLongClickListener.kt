package adapter.click

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lazy.BaseLayoutHolder
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // Subtracts one for a header row so the index points into adapter.data.
            val index = position - if (adapter.hasHeaderLayout()) 1 else 0
            val provider = (adapter.m.value as SparseArray<*>).get(viewHolder.itemViewType) as BaseLayoutHolder?
            adapter.data[index]
            // the provider's long click callback is empty, but a provider must exist for the view type
            provider!!
        }
        // Returns false, so the long press is never reported as handled.
        return false
    }
}
