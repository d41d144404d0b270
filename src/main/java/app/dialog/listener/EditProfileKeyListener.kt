/*
 * Decides whether an Enter press in the profile dialog's text field reaches the field. Returning
 * true consumes the press, so no newline is inserted, while false lets the field handle it.
 */
package app.dialog.listener

import android.app.Activity
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.mine.dialog.EditProfileDialog
import app.log.Logger
import app.log.ToastUtils

class EditProfileKeyListener(
    val dialog: EditProfileDialog,
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down half of Enter is handled; the key-up and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
            val s = dialog.mBinding.nameEdit.text
            Logger.log("text--->${s.trim().endsWith("\n")},${dialog.mBinding.nameEdit.lineCount}")
            // Past maxLines the press is consumed and a tip is toasted, so the text cannot grow
            // another line.
            if (dialog.mBinding.nameEdit.lineCount > dialog.maxLines) {
                ToastUtils.showToastSafely(
                    dialog.context as Activity,
                    dialog.getString(R.string.toast_profile_tip)
                )
            } else {
                // trim() strips trailing newlines, so the endsWith check below is false for any
                // non-blank text and such text within the limit returns false; blank text falls
                // through to true and the press is swallowed.
                if (dialog.mBinding.nameEdit.text.toString().trim().isNotEmpty()) {
                    val text = dialog.mBinding.nameEdit.text.toString()
                    if (TextUtils.isEmpty(text.trim()) || text.trim().endsWith("\n").not()) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }
}
