package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder

/**
 * Looks up the clicked item in the adapter's data after the position shift; positions outside the list, including
 * -1, resolve to null.
 */
class BinderClickListener(@JvmField val holder: BaseViewHolder, @JvmField val adapter: BaseBinderAdapter, @JvmField val provider: BaseItemBinder<*, *>) : View.OnClickListener {

    override fun onClick(view: View?) {
        var position1 = holder.bindingAdapterPosition
        if (position1 != RecyclerView.NO_POSITION) {
            if  (adapter.hasHeaderLayout()) {
                position1--
            }
            val data1 = adapter.data
            val item = if (position1 in data1.indices) data1[position1] else null
            if (item != null) {
                // provider 的点击处理为空
            }
        }
    }

}
