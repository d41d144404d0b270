package moment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.ui.moment.MomentActivity
import io.reactivex.functions.Consumer

/**
 * Timers of the first-input layer (kinds 0 and 1): the keyboard opens on the title field.
 */
class SoftInputConsumer(private val activity: MomentActivity, private val kind: Int) : Consumer<Long> {
    override fun accept(t: Long) {
        val editText = activity.binding.firstEditText
        editText.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
