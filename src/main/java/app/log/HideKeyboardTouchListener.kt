/*
 * Hides the soft keyboard whenever the view it is attached to is touched. It passes the focused
 * view's window token, or the window token of the activity's content frame if nothing has focus.
 */
package app.log

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

class HideKeyboardTouchListener(val activity: Activity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val curentFocusEdittext = activity.currentFocus
        if (curentFocusEdittext != null) {
            imm.hideSoftInputFromWindow(curentFocusEdittext.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(
                (activity.findViewById<View>(android.R.id.content) as FrameLayout).windowToken,
                0
            )
        }
        // Returns false so the touch is not consumed.
        return false
    }
}
