/*
 * Opens a tapped liked link through JumpNavigator, building the jump descriptor from the link's
 * first node, its id and its link type.
 */
package app.liked

import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.mine.like.LikedLinkFragment
import com.evtatra.main.request.bean.SearchLinkBean
import app.jump.JumpNavigator

/**
 * File: LikedLinkOpener
 * Description: 收藏的link点击实现
 */

class LikedLinkOpener(private val fragment: LikedLinkFragment): Function2<Int, SearchLinkBean, Unit> {
    override fun invoke(pos: Int, bean: SearchLinkBean) {

        // nodeId is null when nodes is null; an empty nodes list makes get(0) throw.
        val data = JumpInfoBean(
            nodeId = bean.nodes?.get(0)?.id,
            elementId = bean.id,
            elementType = bean.linkType
        )

        with(JumpNavigator(fragment.requireContext(), data)) {
            resolveAndJump()
        }
    }
}
