package adapter

import android.widget.CompoundButton
import com.evtatra.main.ui.login.MobileOperationActivity

class MobileShowPasswordListener(val activity: MobileOperationActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Mirrors the toggle into both the agreement checkbox and unusedFlag.
        activity.binding.agreementCheck.isChecked = isChecked
        activity.unusedFlag = isChecked
    }
}
