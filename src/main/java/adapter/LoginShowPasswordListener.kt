/*
 * Copies a compound button's checked state into the login agreement checkbox and the activity's
 * agreedToPolicy flag, so both hold the same value.
 */
package adapter

import android.widget.CompoundButton
import com.evtatra.main.ui.login.LoginActivity

class LoginShowPasswordListener(val activity: LoginActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        activity.binding!!.agreementCheck.isChecked = isChecked
        activity.agreedToPolicy = isChecked
    }
}
