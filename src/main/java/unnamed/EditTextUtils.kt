package unnamed

import android.widget.EditText

object EditTextUtils {
    /**
     * Makes editText focusable (by keys and by touch as given) and, when focusable, gives it the
     * focus.
     */
    @JvmStatic
    fun setFocusState(editText: EditText, focusable: Boolean, focusableInTouchMode: Boolean) {
        editText.isFocusable = focusable
        editText.isFocusableInTouchMode = focusableInTouchMode
        if (focusable) {
            editText.requestFocus()
        }
    }
}
