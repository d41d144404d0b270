/*
 * Opens a link result: its id is the element id, its indexEnum is the element type, and the first
 * node's id is passed along.
 */
package app.search.callback

import app.jump.JumpNavigator
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.search.activity.LinkFragment

class LinkJumpAction(private val fragment: LinkFragment) : (Int, SearchLinkBean) -> Unit {
    override fun invoke(viewId: Int, bean: SearchLinkBean) {
        val spaceId = bean.id
        val jumpType = bean.indexEnum
        // nodeId is null when nodes is null.
        val nodeId = bean.nodes?.get(0)?.id
        JumpNavigator(fragment.requireContext(), JumpInfoBean(nodeId = nodeId, elementId = spaceId, elementType = jumpType)).resolveAndJump()
    }
}
