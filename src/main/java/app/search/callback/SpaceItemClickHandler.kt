/*
 * Handles the two actions on a space result row. Action 0 sends a follow request for the space
 * owner with a SpaceDorneLix that updates that row; any other action builds a JumpInfoBean and
 * opens the space through JumpNavigator.
 */
package app.search.callback

import app.follow.FollowManager
import app.jump.JumpNavigator
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.search.activity.SearchSpaceFragment

class SpaceItemClickHandler(private val fragment: SearchSpaceFragment) :
    Function3<Int, Int, SpaceBean, Unit> {

    override fun invoke(action: Int, position: Int, bean: SpaceBean) {
        if (action == 0) { // Follow click
            val followType = 1
            val userId = bean.userId
            // followType is fixed at 1, and the position goes to the callback so that only this
            // row changes once the result arrives.
            FollowManager.instance.operateFollow(
                followType,
                SpaceDorneLix(fragment, bean, position),
                userId
            )
        } else {
            // userId goes in the sixth slot and spaceId in the ninth, with type value 1.
            val jumpInfo = JumpInfoBean(
                null,
                null,
                null,
                null,
                null,
                bean.userId,
                null,
                null,
                bean.spaceId,
                1,
                null,
                0
            )
            val context = fragment.requireContext()
            JumpNavigator(context, jumpInfo).resolveAndJump()
        }
    }
}
