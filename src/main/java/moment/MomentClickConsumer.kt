package moment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.ui.moment.MomentActivity
import io.reactivex.functions.Consumer

/**
 * Clicks and timers of the moment editor, by kind. 0: the tag button opens the label input with
 * the keyboard. 1: shortly after a text box was added, the keyboard opens on it.
 */
class MomentClickConsumer(private val activity: MomentActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (kind) {
            0 -> {
                activity.setEditorVisible(true)
                val editText = activity.binding.tagInputLayout.getEditText()
                editText.requestFocus()
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val editText = activity.activeTextView?.getEditText() ?: return
                editText.requestFocus()
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
