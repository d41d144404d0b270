/*
 * On each call, updates the send-code button: while count is nonzero it shows the formatted count
 * in grey and decrements it; at zero it restores the send label and color, resets count to 60,
 * clears sendCode and disposes disposableMoment.
 */
package adapter

import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityLoginMobileNewBinding
import com.evtatra.main.ui.login.MobileOperationActivity
import app.ui.click.TimeFormatter

class MobileCountdownTick(val activity: MobileOperationActivity) : Function1<Long?, Unit> {
    override fun invoke(aLong: Long?) {
        if (activity.count == 0) {
            val binding = activity.binding as ActivityLoginMobileNewBinding
            binding.codeInput.getSendButton().setText(activity.resources.getText(R.string.login_send))
            binding.codeInput.getSendButton().setTextColor(
                activity.resources.getColor(R.color.color_988DFC, null)
            )
            activity.count = 60
            activity.sendCode = false
            // The handle is released and cleared only when it is non-null and not yet disposed.
            if (activity.disposableMoment != null && !activity.disposableMoment!!.isDisposed) {
                activity.disposableMoment!!.dispose()
                activity.disposableMoment = null
            }
        } else {
            val binding = activity.binding as ActivityLoginMobileNewBinding
            binding.codeInput.getSendButton()
                .setText(TimeFormatter.formatCountdown(activity, activity.count--))
            binding.codeInput.getSendButton()
                .setTextColor(activity.resources.getColor(R.color.color_999999, null))
        }
    }
}
