/*
 * Enables the submit button only when the toggle callback reports false and the trimmed password
 * input holds text, so an input of only spaces keeps it disabled.
 */
package adapter

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.utils.Utils

class SetPasswordStateListener(val activity: SetPasswordActivity) : BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
        val binding = activity.binding!!
        if (!isChecked && !TextUtils.isEmpty(binding.passwordInput.ediTextString.trim())) {
            Utils.updateButtonStatus(binding.submitText, true)
        } else {
            Utils.updateButtonStatus(binding.submitText, false)
        }
    }
}
