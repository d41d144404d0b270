/*
 * Handles taps on a space search item. View id 0 sends a follow request for the space's user, and
 * FollowResultCallback reports the result back to the same row position. Any other id jumps to the
 * space with element type 1.
 */
package app.search.callback

import app.follow.FollowManager
import app.jump.JumpNavigator
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.search.activity.NewSpaceAbstractLayout

class FollowAction(private val layout: NewSpaceAbstractLayout) : (Int, Int, SpaceBean) -> Unit {
    override fun invoke(viewId: Int, position: Int, bean: SpaceBean) {
        if (viewId == 0) {
            FollowManager.instance
                .operateFollow(
                    1,
                    FollowResultCallback(layout, bean, position),
                    bean.userId
                )
        } else {
            JumpNavigator(layout.context, JumpInfoBean(userId = bean.userId, elementId = bean.spaceId, elementType = 1)).resolveAndJump()
        }
    }
}
