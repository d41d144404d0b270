/*
 * Saves the narrative through CreateNarrativeActivity.saveNarrative(1, false) whenever the watched
 * view loses focus; gaining focus does nothing.
 */
package app.narrative2

import android.view.View
import com.evtatra.main.narrative.view.CreateNarrativeActivity

class ContentFocusListener(private val activity: CreateNarrativeActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.saveNarrative(1, false)
        }
    }
}
