/*
 * Shared checked-change listener whose type picks the action: 0 treats target as RegisterActivity
 * and copies the state into the agreement checkbox and isPrivacyChecked, and any other value
 * treats target as a ToyEditText and toggles its password visibility.
 */
package adapter

import android.view.KeyEvent
import android.widget.CompoundButton
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.widget.edit.ToyEditText

class RegisterSwitchListener(val target: KeyEvent.Callback, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {  // 处理协议checkbox
                val activity = target as RegisterActivity
                activity.binding!!.agreementCheck.isChecked = isChecked
                activity.isPrivacyChecked = isChecked
            }

            else -> {
                val toyEditText = target as ToyEditText
                ToyEditText.togglePasswordVisibility(toyEditText, isChecked)
            }
        }
    }
}
