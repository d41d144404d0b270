/*
 * Forwards a row's click to the adapter that owns it, chosen by `type`. Type 0 treats the adapter
 * as a `NoticeAdapter` and reports action code 3 with the item as `NoticeData`. Any other type
 * treats it as a `NewSpaceSearchAdapter`. A mismatched adapter or item throws `ClassCastException`
 * on click.
 */
package app.message.callback

import android.os.Parcelable
import android.view.View

import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.search.activity.NewSpaceSearchAdapter

class AdapterActionClickListener(
    private val adapter: BaseRecyclerViewAdapter<*, *>, private val position: Int,
    private val item: Parcelable, private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {

            0 -> (adapter as NoticeAdapter).actionListener(
                position,
                3,
                item as NoticeData
            )

            else -> {
                (adapter as NewSpaceSearchAdapter).onItemAction(
                    -1,
                    position,
                    item as SpaceBean
                )

            }
        }
    }
}
