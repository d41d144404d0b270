/*
 * Exposes SpaceActivity.resolveFollowState with argument 0 as a no-argument function that returns
 * its Int.
 */
package app.mine.listener

import com.evtatra.main.mine.SpaceActivity

class SpaceActivityLambda(
    val activity: SpaceActivity
) : Function0<Int> {
    override fun invoke(): Int {
        return SpaceActivity.resolveFollowState(0, activity)
    }
}
