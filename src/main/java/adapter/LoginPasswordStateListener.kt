/*
 * Sets the login button's status from the phone input: enabled only when the callback reports
 * false and the trimmed phone text is non-empty, so whitespace-only text disables it.
 */
package adapter

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.utils.Utils

class LoginPasswordStateListener(val activity: LoginActivity) : BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
        if (!isChecked && !TextUtils.isEmpty(activity.binding!!.phoneInput.ediTextString.trim())) {
            Utils.updateButtonStatus(activity.binding!!.loginButton, true)
        } else {
            Utils.updateButtonStatus(activity.binding!!.loginButton, false)
        }
    }
}
