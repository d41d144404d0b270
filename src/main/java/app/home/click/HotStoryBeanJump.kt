/*
 * For HotStoryAdapter nodes, builds a JumpInfoBean from the node id with element type 2.
 * JumpNavigator, on the adapter's context, then resolves it and opens the target.
 */
package app.home.click

import com.evtatra.main.home.adapter.HotStoryAdapter
import com.evtatra.main.home.bean.Node
import com.evtatra.main.message.bean.JumpInfoBean
import app.jump.JumpNavigator

/** HotStoryAdapter 节点点击 -> JumpNavigator。 */
internal class HotStoryBeanJump(private val adapter: HotStoryAdapter) : (Node) -> Unit {
    override fun invoke(node: Node) {
        val info = JumpInfoBean(elementId = node.id, elementType = 2)
        val nav = JumpNavigator(adapter.mContext, info)
        nav.resolveAndJump()
    }
}
