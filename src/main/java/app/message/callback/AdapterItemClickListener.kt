/*
 * Handles a row click for a notice list or a recent-search list, chosen by `type`. For type 0 it
 * reports action code 4, marks the notice read and redraws that row. Any other type passes the
 * item to the recent-search adapter as a `String`.
 */
package app.message.callback

import android.view.View

import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.search.activity.RecentlySearchAdapter

class AdapterItemClickListener(
    private val adapter: BaseRecyclerViewAdapter<*, *>, private val position: Int,
    private val item: Any, private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (adapter as NoticeAdapter).actionListener(position, 4, (item as NoticeData))
                // The smart cast after `item as NoticeData` lets `readType` be set directly. The
                // flag is set after the callback, so the callback still sees the old value.
                item.readType = 1
                // Rebinds only this row so its read state shows without reloading the list.
                adapter.notifyItemChanged(position)
            }

            else -> (adapter as RecentlySearchAdapter).onItemAction(position, item as String)
        }
    }
}
