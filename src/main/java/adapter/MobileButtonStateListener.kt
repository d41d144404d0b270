/*
 * Drives the sign-in button from a toggle callback: enabled only if the reported flag is false and
 * the trimmed verification code input is non-empty, otherwise disabled.
 */
package adapter

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.Utils

class MobileButtonStateListener(val activity: MobileOperationActivity) : BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
        if (!isChecked && !TextUtils.isEmpty(activity.binding!!.codeInput.getEdiTextString().trim())) {
            Utils.updateButtonStatus(activity.binding!!.signInButton, true)
        } else {
            Utils.updateButtonStatus(activity.binding!!.signInButton, false)
        }
    }
}
