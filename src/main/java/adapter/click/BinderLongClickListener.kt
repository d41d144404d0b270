/*
 * Maps a long-pressed holder to its item in a BaseBinderAdapter, subtracting one for a header, and
 * does nothing else with it.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder

class BinderLongClickListener(@JvmField val holder: BaseViewHolder, @JvmField val adapter: BaseBinderAdapter, @JvmField val provider: BaseItemBinder<*, *>) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        var position1 = holder.bindingAdapterPosition
        if (position1 != RecyclerView.NO_POSITION) {
            if  (adapter.hasHeaderLayout()) {
                position1--
            }
            val data1 = adapter.data
            val item = if (position1 in data1.indices) data1[position1] else null
            if (item != null) {
                // provider 的长按处理为空
            }
        }
        // Always returns false, so the long press is never reported as consumed.
        return false
    }
}
