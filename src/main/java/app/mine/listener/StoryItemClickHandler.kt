/*
 * Routes a story click. On the posted list, a story whose publishState is 2 opens through
 * JumpNavigator as element type 15; any other story opens the narrative editor with its id, name
 * and description.
 */
package app.mine.listener

import app.jump.JumpNavigator
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.mine.StoryView
import com.evtatra.main.narrative.view.CreateNarrativeActivity

class StoryItemClickHandler(private val view: StoryView) : Function1<NarrativeBean, Unit> {
    override fun invoke(certifyStory: NarrativeBean) {
        if (view.showPosted && certifyStory.publishState == 2)
            JumpNavigator(
                view.context,
                JumpInfoBean(elementId = certifyStory.id, elementType = 15)
            )
                .resolveAndJump()
        else
            CreateNarrativeActivity.NarrativeLauncher.start(
                view.context!!,
                certifyStory.id!!,
                certifyStory.name!!,
                certifyStory.desc
            )
    }
}
