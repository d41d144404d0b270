package handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.ui.moment.MomentActivity

/**
 * A tap on the moment editor's top bar (kind 3) closes the label input and the keyboard.
 */
class LayoutClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as MomentActivity
        activity.setEditorVisible(false)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
