package moment

import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.KeyboardVisibilityWatcher

/**
 * Keeps the moment editor's isKeyboardShown flag in step with the soft keyboard, so submitting
 * hides the keyboard only while it is up.
 */
class KeyboardStateListener(private val activity: MomentActivity) : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {
    override fun onKeyboardHidden() {
        MomentActivity.isKeyboardShown = false
    }

    override fun onKeyboardShown() {
        MomentActivity.isKeyboardShown = true
    }
}
