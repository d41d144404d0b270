/*
 * Routes a tapped narrative by its publishState: a state of 1 reopens it in
 * CreateNarrativeActivity, and every other state jumps to it through JumpNavigator with type value
 * 15.
 */
package app.search.callback

import app.jump.JumpNavigator
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.search.activity.NarrativeFragment

class NarrativeItemClickHandler2(private val fragment: NarrativeFragment) :
    Function1<NarrativeBean, Unit> {

    override fun invoke(bean: NarrativeBean) {
        // This branch requires id and name to be non-null, since the !! assertions throw
        // otherwise; desc may be null.
        if (bean.publishState == 1) {
            CreateNarrativeActivity.NarrativeLauncher.start(
                fragment.requireContext(),
                bean.id!!,
                bean.name!!,
                bean.desc
            )
        } else {
            // Only the ninth slot, holding the narrative id, and the type value are set.
            val jumpInfo = JumpInfoBean(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                bean.id,
                15,
                null,
                0
            )
            JumpNavigator(fragment.requireContext(), jumpInfo).resolveAndJump()
        }
    }
}
