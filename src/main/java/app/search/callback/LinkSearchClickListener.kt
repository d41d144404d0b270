/*
 * Holds one row's position and SearchLinkBean from construction, so each click forwards exactly
 * that pair to the adapter's action.
 */
package app.search.callback

import android.view.View
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.search.activity.NewLinkSearchAdapter

class LinkSearchClickListener(
    private val adapter: NewLinkSearchAdapter,
    private val position: Int,
    private val data: SearchLinkBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.action(position, data)
    }
}
