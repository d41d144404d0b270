package xa

import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.utils.KeyboardVisibilityWatcher

/**
 * Keeps the mine screen's keyboardShown flag in step with the soft keyboard, so a touch on the
 * scroll area closes the keyboard only while it is up.
 */
class StateListener(private val fragment: MineFragment) : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {
    override fun onKeyboardHidden() {
        fragment.keyboardShown = false
    }

    override fun onKeyboardShown() {
        fragment.keyboardShown = true
    }
}
