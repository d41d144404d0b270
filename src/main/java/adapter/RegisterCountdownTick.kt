/*
 * On each call, updates the send-code button: while totalTime is nonzero it shows the formatted
 * value in grey and decrements it; at zero it restores the send label and its color, resets
 * totalTime to 60, clears isCodeSend and disposes disposable.
 */
package adapter

import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.ui.login.RegisterActivity

class RegisterCountdownTick(val activity: RegisterActivity) : Function1<Long?, Unit> {
    override fun invoke(aLong: Long?) {
        if (activity.totalTime == 0) {
            val binding = activity.binding as ActivityRegisterBinding
            binding.codeInput.getSendButton().setText(activity.resources.getText(R.string.login_send))
            binding.codeInput.getSendButton().setTextColor(
                activity.resources.getColor(R.color.color_597EF7, null)
            )
            activity.totalTime = 60
            activity.isCodeSend = false
            // The handle is released and cleared only when it is non-null and not yet disposed.
            if (activity.disposable != null && !activity.disposable!!.isDisposed) {
                activity.disposable!!.dispose()
                activity.disposable = null
            }
        } else {
            val binding = activity.binding as ActivityRegisterBinding
            binding.codeInput.getSendButton()
                .setText(TimeFormatter.formatCountdown(activity, activity.totalTime--))
            binding.codeInput.getSendButton()
                .setTextColor(activity.resources.getColor(R.color.color_999999, null))
        }
    }
}
