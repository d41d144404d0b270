package cb

import android.app.Activity
import com.evtatra.main.utils.KeyboardVisibilityWatcher

/**
 * Watches an activity's visible area through KeyboardVisibilityWatcher: onContent when the soft
 * keyboard has gone and the whole content shows again, onEmpty when the keyboard has come up over it.
 */
class ViewStateWatcher(activity: Activity) {
    var listener: Listener? = null

    init {
        KeyboardVisibilityWatcher(activity).listener = object : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {
            override fun onKeyboardHidden() {
                listener?.onContent()
            }

            override fun onKeyboardShown() {
                listener?.onEmpty()
            }
        }
    }

    interface Listener {
        fun onContent()

        fun onEmpty()
    }
}
