/*
 * Routes one click to one of three adapters, chosen by the type code fixed at construction. The
 * stored owner and data are cast to what that branch expects, so arguments that don't match the
 * type throw ClassCastException.
 */
package app.home.click

import android.view.View
import com.evtatra.main.home.adapter.AllHotSpaceAdapter
import com.evtatra.main.home.adapter.SpaceAdapter
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.MessageAdapter
import com.evtatra.main.message.bean.MessageData

class SpaceClickListener : View.OnClickListener {

    /** 0 = AllHotSpaceAdapter, 1 = SpaceAdapter, other = MessageAdapter */
    private val type: Int

    private val owner: Any
    private val data: Any
    private val position: Int

    constructor(position: Int, adapter: SpaceAdapter, spaceBean: SpaceBean) {
        type = 1
        owner = adapter
        data = spaceBean
        this.position = position
    }

    constructor(position: Int, data: Any, owner: Any, type: Int) {
        this.type = type
        this.data = data
        this.owner = owner
        this.position = position
    }

    override fun onClick(t: View?) {
        when (this.type) {
            0 -> {
                val space = this.data as SpaceBean
                val adapter = this.owner as AllHotSpaceAdapter
                // Only a space not yet followed (followStatus 0 or less) triggers action 0; a
                // followed space ignores the click.
                if (space.followStatus <= 0) {
                    adapter.action(0, this.position, space)
                }
            }
            1 -> {
                val adapter = this.owner as SpaceAdapter
                adapter.action(-1, this.position, this.data as SpaceBean)
            }
            else -> {
                // In this branch the fields swap roles: data must hold the MessageAdapter and
                // owner the MessageData.
                val adapter = this.data as MessageAdapter
                val msgData = this.owner as MessageData
                val replyType = msgData.interactionType
                // For example, interactionType 1 or 4 gives clickType 14, 11 copies commentStatus,
                // and any other value such as 3 gives 0.
                adapter.clickType = when (replyType) {
                    1, 4 -> 14
                    11 -> msgData.commentStatus
                    else -> 0
                }
                adapter.onItemAction(this.position, adapter.clickType, msgData)
                // The item is marked read only after the action, then redrawn; position must index
                // dataList or this throws.
                adapter.dataList[this.position].readType = 1
                adapter.notifyItemChanged(this.position)
            }
        }
    }
}
