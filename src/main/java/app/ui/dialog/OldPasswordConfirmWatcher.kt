/*
 * Enables ChangePasswordActivity's submit button only when the callback reports false and both the
 * old and confirmation passwords are non-empty after trimming. Otherwise it disables the button.
 */
package app.ui.dialog

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.utils.Utils

class OldPasswordConfirmWatcher(
    private val activity: ChangePasswordActivity
) : BooleanCallback {

    override fun onToggled(toggleOn: Boolean) {
        val b = activity.viewBinding
        val oldPw = b.oldPasswordInput.ediTextString.trim()
        val confirmPw = b.confirmPasswordInput.ediTextString.trim()

        // Only emptiness is tested, so differing values such as "a" and "b" still enable submit.
        if (!toggleOn && !TextUtils.isEmpty(oldPw) && !TextUtils.isEmpty(confirmPw)) {
            Utils.updateButtonStatus(b.submitButton, true)
        } else {
            Utils.updateButtonStatus(b.submitButton, false)
        }
    }
}
