/*
 * Long-press handler for rows of a provider-based multi-type adapter: it turns the holder's
 * binding position into a data index, subtracting one when a header row exists, and always returns
 * false so the press is not consumed.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val index = position - if (adapter.hasHeaderLayout()) 1 else 0
            // the provider's long click callback is empty
            adapter.data[index]
        }
        return false
    }
}
