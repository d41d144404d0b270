/*
 * Responds to the soft keyboard appearing or disappearing and does nothing while the activity is
 * paused. On show it trims the text of binding.l and moves the selection to the end. On hide it
 * clears focus from l.
 */
package app.search.callback

import app.log.Logger
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.utils.KeyboardVisibilityWatcher

class SoftKeyboardListener(
        private val activity: NewMultiSearchActivity
) : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {
    override fun onKeyboardShown() {
        if (activity.paused) return
        Logger.log("setSoftKeyBoardListener keyBoardShow")
        binding.l.setText(binding.l.text.toString().trim())
        binding.l.setSelection(binding.l.text.toString().length)
    }

    override fun onKeyboardHidden() {
        if (activity.paused) return
        Logger.log("setSoftKeyBoardListener keyBoardHide")
        binding.l.clearFocus()
        // l then stays non-focusable until isFocusable is set back to true.
        binding.l.isFocusable = false
    }

    private val binding: NewActivityMultiSearchBinding
        private get() = activity.binding as NewActivityMultiSearchBinding
}
