package adapter

import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.ui.login.RegisterActivity

class RegisterCountdownTick(val activity: RegisterActivity) : Function1<Long?, Unit> {
    /**
     * At zero the send button text and colour are restored and the counter resets to 60.
     */
    override fun invoke(aLong: Long?) {
        if (activity.countdownSeconds == 0) {
            val binding = activity.binding as ActivityRegisterBinding
            binding.codeInput.getSendButton().setText(activity.resources.getText(R.string.login_send))
            binding.codeInput.getSendButton().setTextColor(
                activity.resources.getColor(R.color.color_597EF7, null)
            )
            activity.countdownSeconds = 60
            activity.codeSent = false
            // The handle is released and cleared only when it is non-null and not yet disposed.
            if (activity.countdownDisposable != null && !activity.countdownDisposable!!.isDisposed) {
                activity.countdownDisposable!!.dispose()
                activity.countdownDisposable = null
            }
        } else {
            val binding = activity.binding as ActivityRegisterBinding
            binding.codeInput.getSendButton()
                .setText(TimeFormatter.formatCountdown(activity, activity.countdownSeconds--))
            binding.codeInput.getSendButton()
                .setTextColor(activity.resources.getColor(R.color.color_999999, null))
        }
    }
}
