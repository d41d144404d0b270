/*
 * Enables the register button only when the toggle callback reports false and the trimmed
 * verification code input is non-empty, and disables it otherwise.
 */
package adapter

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.utils.Utils

class RegisterButtonStateListener(val activity: RegisterActivity) : BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
        // The cast reuses the same binding object to reach registerButton, while the condition
        // below reads activity.binding directly.
        val binding = activity.binding as ActivityRegisterBinding
        if (!isChecked && !TextUtils.isEmpty(activity.binding!!.codeInput.getEdiTextString().trim())) {
            Utils.updateButtonStatus(binding.registerButton, true)
        } else {
            Utils.updateButtonStatus(binding.registerButton, false)
        }
    }
}
