/*
 * Turns a tapped story node into navigation. The node id and the fixed element type 2 go into a
 * JumpInfoBean, which JumpNavigator resolves and opens using the adapter's context.
 */
package app.home.click

import com.evtatra.main.home.adapter.AllHotStoryAdapter
import com.evtatra.main.home.bean.Node
import com.evtatra.main.message.bean.JumpInfoBean
import app.jump.JumpNavigator

/**
 * AllHotStoryAdapter 节点点击 -> JumpNavigator 跳转到节点关联内容。
 */
internal class AllHotStoryNodeClick(private val adapter: AllHotStoryAdapter) : (Node) -> Unit {
    override fun invoke(node: Node) {
        val info = JumpInfoBean(elementId = node.id, elementType = 2)
        val nav = JumpNavigator(adapter.mContext, info)
        nav.resolveAndJump()
    }
}
