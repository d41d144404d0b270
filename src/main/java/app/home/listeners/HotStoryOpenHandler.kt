/*
 * Opens a narrative from the hot story list. The story id becomes the elementId of a JumpInfoBean
 * with element type 15, and a JumpNavigator built on the activity resolves the jump.
 */
package app.home.listeners

import com.evtatra.main.home.HotStoryActivity
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.message.bean.JumpInfoBean
import app.jump.JumpNavigator

// Open hot story page handler
class HotStoryOpenHandler(private val activity: HotStoryActivity) : Function1<NarrativeBean, Unit> {
    override fun invoke(storyBean: NarrativeBean) {
        val jumpInfo = JumpInfoBean(elementId = storyBean.id, elementType = 15)
        val navigator = JumpNavigator(activity, jumpInfo)
        navigator.resolveAndJump()
    }
}
