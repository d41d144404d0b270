/*
 * Opens a tapped narrative. publishState 1 reopens it in CreateNarrativeActivity; any other state
 * jumps to it with element type 15.
 */
package app.search.callback

import app.jump.JumpNavigator
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.search.activity.NewNarrativeAbstractLayout

class NarrativeItemClickHandler(private val layout: NewNarrativeAbstractLayout) : (NarrativeBean) -> Unit {
    override fun invoke(bean: NarrativeBean) {
        if (bean.publishState == 1) {
            // id and name must be non-null here, or the !! throws.
            CreateNarrativeActivity.NarrativeLauncher.start(layout.context, bean.id!!, bean.name!!, bean.desc)
        } else {
            JumpNavigator(layout.context, JumpInfoBean(elementId = bean.id, elementType = 15)).resolveAndJump()
        }
    }
}
