package app.narrative2

import com.evtatra.main.narrative.view.CreateNarrativeActivity

/**
 * Loads the narrative again after content was added to it.
 */
class NarrativeDetailsReloadFunction(private val activity: CreateNarrativeActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNarrative()
    }
}
