/*
 * Handles actions on recommend space items. Action 0 follows the space's user through
 * FollowManager with operation code 1 and routes the result to RecommendDorneLix for that row.
 * Every other action opens the space tab through JumpHelper with its spaceId and userId.
 */
package app.home.listeners

import app.follow.FollowManager
import jump.JumpHelper
import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.home.bean.SpaceBean

// Recommend space action handler: follow/unfollow and open space tab
class RecommendSpaceActionHandler(private val fragment: RecommendFragment) : Function3<Int, Int, SpaceBean, Unit> {
    override fun invoke(action: Int, position: Int, spaceBean: SpaceBean) {
        if (action == 0) {
            val manager = FollowManager.instance
            manager.operateFollow(1, RecommendDorneLix(fragment, spaceBean, position), spaceBean.userId)
        } else {
            val context = fragment.requireContext()
            JumpHelper.openTab(context, spaceBean.spaceId, spaceBean.userId)
        }
    }
}
