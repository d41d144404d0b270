package callback

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.message.AppealDialogFragment

/**
 * Runs once the appeal dialog has opened: the reason field takes focus and the keyboard opens on
 * it.
 */
class AppealDelayAction(private val fragment: AppealDialogFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val edit = fragment.binding?.reasonEdit ?: return
        edit.requestFocus()
        val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edit, 0)
    }
}
