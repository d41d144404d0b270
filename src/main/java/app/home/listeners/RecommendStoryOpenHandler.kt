/*
 * Opens a narrative tapped in the recommend fragment. Its id goes into a JumpInfoBean with element
 * type 15, and a JumpNavigator on the fragment's mContext resolves and performs the jump.
 */
package app.home.listeners

import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.message.bean.JumpInfoBean
import app.jump.JumpNavigator

// Recommend narrative open handler
class RecommendStoryOpenHandler(private val fragment: RecommendFragment) : Function1<NarrativeBean, Unit> {
    override fun invoke(storyBean: NarrativeBean) {
        val id = storyBean.id
        val jumpInfo = JumpInfoBean(elementId = id, elementType = 15)
        val navigator = JumpNavigator(fragment.mContext, jumpInfo)
        navigator.resolveAndJump()
    }
}
