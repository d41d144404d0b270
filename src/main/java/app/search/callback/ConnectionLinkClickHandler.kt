/*
 * Opens the target of a tapped search link: invoke copies the link id, its indexEnum and the first
 * node's id into a JumpInfoBean and resolves it through JumpNavigator. The position argument is
 * ignored.
 */
package app.search.callback

import app.jump.JumpNavigator
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.search.activity.NewConnectionAbstractLayout

class ConnectionLinkClickHandler(
    private val layout: NewConnectionAbstractLayout
) : Function2<Int, SearchLinkBean, Unit> {

    override fun invoke(position: Int, linkBean: SearchLinkBean) {
        val linkId = linkBean.id
        val indexEnum = linkBean.indexEnum

        // 首个节点 id，没有节点列表时传 null
        val nodes = linkBean.nodes
        val nodeId = nodes?.get(0)?.id

        // Unlike the article handler, the type value comes from the link itself rather than a
        // constant, and the node id fills the fourth slot.
        val jumpInfoBean = JumpInfoBean(
            null,
            null,
            null,
            nodeId,
            null,
            null,
            null,
            null,
            linkId,
            indexEnum,
            null,
            0
        )

        JumpNavigator(layout.getContext(), jumpInfoBean).resolveAndJump()
    }
}
