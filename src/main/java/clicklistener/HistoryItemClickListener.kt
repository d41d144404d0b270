package clicklistener

import android.view.View
import com.evtatra.main.search.activity.RecentlySearchAdapter

/**
 * A tap on a row of the search history hands the row's position and term to the adapter's action.
 */
class HistoryItemClickListener(
    private val adapter: RecentlySearchAdapter,
    private val position: Int,
    private val data: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemAction(position, data)
    }
}
