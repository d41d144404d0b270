/*
 * Handles the follow button on a SpaceAdapter row by asking the adapter for action 0 at its
 * position, but only while followStatus is 0 or below.
 */
package app.home.click

import android.view.View
import com.evtatra.main.home.adapter.SpaceAdapter
import com.evtatra.main.home.bean.SpaceBean

class SpaceFollowClickListener(
    private val position: Int,
    private val adapter: SpaceAdapter,
    private val bean: SpaceBean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (bean.followStatus <= 0) {
            adapter.action(0, position, bean)
        }
    }
}
