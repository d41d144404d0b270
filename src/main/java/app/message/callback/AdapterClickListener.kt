/*
 * Forwards a click to an adapter callback, with one of two constructors setting a `type` that
 * picks the branch. The first constructor takes the type from the caller: 0 for notices (action
 * code 2) and 1 for content search results. The second constructor always sets type 2 and stores a
 * `SpaceBean` with its `NewSpaceSearchAdapter` in swapped slots. `onClick` reads `first` and
 * `second` according to the type that was set.
 */
package app.message.callback

import android.os.Parcelable
import android.view.View

import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.request.bean.NewSearchArticleBean
import com.evtatra.main.search.activity.ContentSearchAdapter
import com.evtatra.main.search.activity.NewSpaceSearchAdapter

class AdapterClickListener : View.OnClickListener {

    private var type = 0
    private var position = 0
    /**
     * Holds the adapter for types 0 and 1, but the `SpaceBean` for type 2.
     */
    private var first: Any? = null
    /**
     * Holds the item for types 0 and 1, but the adapter for type 2.
     */
    private var second: Any? = null

    constructor(
        first: BaseRecyclerViewAdapter<*, *>, position: Int, second: Parcelable, type: Int
    ) {
        this.first = first
        this.position = position
        this.second = second
        this.type = type
    }

    constructor(first: SpaceBean, second: NewSpaceSearchAdapter, position: Int) {
        this.type = 2
        this.first = first
        this.second = second
        this.position = position
    }


    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ((first as NoticeAdapter).actionListener)(position, 2, (second as NoticeData))
            }

            1 -> {
                (first as ContentSearchAdapter).onItemClick(
                    position,
                    second as NewSearchArticleBean
                )
            }

            else -> {
                // Only a space with `followStatus` of 0 or below is reported, for example -1 or 0
                // but not 1, so a click on an already-followed space does nothing.
                if ((first as SpaceBean).followStatus <= 0)
                    (second as NewSpaceSearchAdapter).onItemAction(
                        0,
                        position,
                        first as SpaceBean
                    )

            }
        }
    }
}
