/*
 * Enables ChangePasswordActivity's submit button only when the callback reports false and both the
 * new and confirmation passwords are non-empty after trimming. Otherwise it disables the button.
 */
package app.ui.dialog

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.utils.Utils

class NewPasswordConfirmWatcher(
    private val activity: ChangePasswordActivity
) : BooleanCallback {

    override fun onToggled(toggleOn: Boolean) {
        val b = activity.viewBinding
        val newPw = b.newPasswordInput.ediTextString.trim()
        val confirmPw = b.confirmPasswordInput.ediTextString.trim()

        // For example, new "abc" with confirmation "  " disables submit, because the confirmation
        // trims to empty.
        if (!toggleOn && !TextUtils.isEmpty(newPw) && !TextUtils.isEmpty(confirmPw)) {
            Utils.updateButtonStatus(b.submitButton, true)
        } else {
            Utils.updateButtonStatus(b.submitButton, false)
        }
    }
}
