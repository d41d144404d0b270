/*
 * Enables the register button only when the toggle callback reports false and the trimmed phone
 * input is non-empty, and disables it otherwise, including for whitespace-only input.
 */
package adapter

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.utils.Utils

class RegisterInputStateListener(val activity: RegisterActivity) : BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
        if (!isChecked && !TextUtils.isEmpty(activity.binding!!.phoneInput.ediTextString.trim())) {
            Utils.updateButtonStatus(activity.binding!!.registerButton, true)
        } else {
            Utils.updateButtonStatus(activity.binding!!.registerButton, false)
        }
    }
}
