package adapter

import android.widget.CompoundButton
import com.evtatra.main.ui.login.MobileOperationActivity

class MobileShowPasswordListener(val activity: MobileOperationActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Mirrors the toggle into both the agreement checkbox and isMobileValid.
        activity.binding!!.agreementCheck.isChecked = isChecked
        activity.isMobileValid = isChecked
    }
}
