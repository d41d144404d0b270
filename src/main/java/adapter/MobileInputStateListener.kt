/*
 * Drives the sign-in button from a toggle callback: enabled only when the flag is false and the
 * trimmed phone input holds text, so a blank or whitespace-only phone disables it.
 */
package adapter

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.Utils

class MobileInputStateListener(val activity: MobileOperationActivity) : BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
        if (!isChecked && !TextUtils.isEmpty(activity.binding!!.phoneInput.ediTextString.trim())) {
            Utils.updateButtonStatus(activity.binding!!.signInButton, true)
        } else {
            Utils.updateButtonStatus(activity.binding!!.signInButton, false)
        }
    }
}
