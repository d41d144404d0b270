/*
 * Enables ChangePasswordActivity's submit button only when the callback reports false and both the
 * old and new passwords are non-empty after trimming. Otherwise it disables the button.
 */
package app.ui.dialog

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.utils.Utils

class OldPasswordNewPasswordWatcher(
    private val activity: ChangePasswordActivity
) : BooleanCallback {

    override fun onToggled(toggleOn: Boolean) {
        val b = activity.viewBinding

        // Both fields are trimmed inline, so whitespace-only input counts as empty.
        if (!toggleOn
            && !TextUtils.isEmpty(b.oldPasswordInput.ediTextString.trim())
            && !TextUtils.isEmpty(b.newPasswordInput.ediTextString.trim())
        ) {
            Utils.updateButtonStatus(b.submitButton, true)
        } else {
            Utils.updateButtonStatus(b.submitButton, false)
        }
    }
}
