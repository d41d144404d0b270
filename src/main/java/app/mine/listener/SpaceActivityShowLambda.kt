/*
 * Makes the space activity's cover view visible, and the Long argument is ignored.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.mine.SpaceActivity

class SpaceActivityShowLambda(private val activity: SpaceActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.binding.coverView.setVisibility(View.VISIBLE)
    }
}
