/*
 * Opens the clicked node through JumpNavigator with element type 2; the position argument is
 * unused.
 */
package app.mine.listener

import com.evtatra.main.home.bean.Node
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.mine.NodeView
import app.jump.JumpNavigator

class NodeClickAction(private val view: NodeView) : Function2<Int, Node, Unit> {
    override fun invoke(position: Int, node: Node) {
        // When from is 3 the node's id is used as the element id, otherwise its nodeId.
        if (view.from == 3) {
            JumpNavigator(
                view.context,
                JumpInfoBean(elementId = node.id, elementType = 2)
            )
                .resolveAndJump()
        } else {
            JumpNavigator(
                view.context,
                JumpInfoBean(elementId = node.nodeId, elementType = 2)
            )
                .resolveAndJump()
        }
    }
}
