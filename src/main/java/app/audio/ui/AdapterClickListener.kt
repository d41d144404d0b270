/*
 * Handles row clicks for several list adapters with one View.OnClickListener. Each instance is
 * built for one row and stores the adapter, the row position, that row's data and a type code, and
 * onClick uses the type code to pick the action. Type 0 opens a label search for a tag. Type 1
 * forwards a space item to the hot-space adapter's action callback. Type 2 forwards a message to
 * the message adapter's item callback.
 */
package app.audio.ui

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.explore.adapter.ArticleTagAdapter
import com.evtatra.main.home.adapter.AllHotSpaceAdapter
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.MessageAdapter
import com.evtatra.main.message.bean.MessageData
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.search.activity.NewFragmentSearchAdapter
import com.evtatra.main.search.activity.NewMultiSearchActivity

class AdapterClickListener : View.OnClickListener {

    /**
     * Picks the branch in onClick, so it must match the classes of adapter and data, or the casts
     * there throw ClassCastException.
     */
    private var type = 0
    private var adapter: RecyclerView.Adapter<*>
    /**
     * Captured when the listener is created, so every click uses this stored index even if the
     * list shifts afterwards.
     */
    private var position = 0
    private var data: Any? = null

    constructor(adapter: BaseRecyclerViewAdapter<*, *>, position: Int, data: Parcelable, type: Int) {
        this.type = type
        this.adapter = adapter
        this.position = position
        this.data = data
    }

    /**
     * Tag rows always use type 0 and keep the view holder itself as data; tags and labelNames are
     * both read at this position, so the two lists must stay aligned.
     */
    constructor(articleTagAdapter: ArticleTagAdapter, holder: ArticleTagAdapter.ViewHolder, position: Int) {
        type = 0
        adapter = articleTagAdapter
        data = holder
        this.position = position
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val articleTagAdapter = adapter as ArticleTagAdapter
                val holder = data as ArticleTagAdapter.ViewHolder
                NewMultiSearchActivity.LabelSearchLauncher.start(
                    holder.itemView.context,
                    articleTagAdapter.tags!![position].spaceId,
                    articleTagAdapter.labelNames!![position]!!
                )
            }
            1 -> {
                val allHotSpaceAdapter = adapter as AllHotSpaceAdapter
                val spaceBean = data as SpaceBean
                allHotSpaceAdapter.action.invoke(-1, position, spaceBean)
            }
            2 -> {
                val messageAdapter = adapter as MessageAdapter
                val data = data as MessageData
                messageAdapter.onItemAction.invoke(position, 100, data)
            }
            else -> {
                val adapter2 = adapter as NewFragmentSearchAdapter
                val searchNodeBean = data as SearchNodeBean
                throw NullPointerException()
            }
        }
    }
}
