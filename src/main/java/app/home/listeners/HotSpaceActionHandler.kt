/*
 * Handles an action reported for one item in the hot space list. Action -1 opens the space through
 * JumpHelper. Any other value asks FollowManager to follow the space's user.
 */
package app.home.listeners

import jump.JumpHelper
import app.follow.FollowManager
import com.evtatra.main.home.HotSpaceActivity
import com.evtatra.main.home.bean.SpaceBean

class HotSpaceActionHandler(private val activity: HotSpaceActivity) :
    Function3<Int, Int, SpaceBean, Unit> {
    override fun invoke(action: Int, position: Int, spaceBean: SpaceBean) {
        if (action == -1) {
            JumpHelper.openJump(activity, spaceBean.spaceId, spaceBean.userId)
        } else {
            // Operation code 1 is sent, and the row position goes to HotSpaceDorneLix so the
            // result updates that exact row.
            FollowManager.instance
                .operateFollow(
                    1,
                    HotSpaceDorneLix(activity, spaceBean, position),
                    spaceBean.userId
                )
        }
    }
}
