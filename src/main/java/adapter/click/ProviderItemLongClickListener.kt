/*
 * Long-press handler for child views of a provider item: it converts the binding position to a
 * data index, subtracting one when the adapter has a header, and always returns false so the press
 * is not consumed.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lazy.BaseLayoutHolder
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProviderItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>,
    val provider: BaseLayoutHolder<*>
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val index = position - if (adapter.hasHeaderLayout()) 1 else 0
            // the provider's child long click callback does nothing beyond the item lookup
            adapter.data[index]
        }
        return false
    }
}
