/*
 * Reacts to keyboard visibility on the owning activity: showing the keyboard does nothing, while
 * hiding it hides input, then saves data.
 */
package app.ui.listener

import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.utils.KeyboardVisibilityWatcher

class ExhibitsActionListener(private val activity : CreateExhibitsActivity) : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {

    override fun onKeyboardShown() {
    }

    override fun onKeyboardHidden() {
        activity.setInputVisible(false)

        activity.saveData()
    }
}
