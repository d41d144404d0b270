/*
 * Runs once per countdown tick for the email code button in BindEmailActivity, using counter, flag
 * and subscription state kept on the activity. While countdownSeconds is above zero, it shows the
 * formatted remaining time in grey, decrements the counter, and keeps the code input focused with
 * the soft keyboard requested. At zero, it restores the send label and blue color, resets the
 * counter to 60, clears codeSent and disposes the held subscription.
 */
package app.ui.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityBindEmailBinding
import com.evtatra.main.ui.mine.BindEmailActivity

class SendCodeCountdownTick(
    private val activity: BindEmailActivity
) : (Long) -> Unit {

    override fun invoke(elapsed: Long) {
        // The else branch formats the value before its post-decrement. Starting at 60, the ticks
        // show 60, 59 … 1, and the next tick finds 0 and resets.
        if (activity.countdownSeconds == 0) {
            // Countdown finished: restore the send button and stop the timer
            (activity.binding!! as ActivityBindEmailBinding).codeInput.getSendButton().text =
                activity.resources.getText(R.string.login_send)
            val newState = activity.resources.getColor(R.color.color_597EF7, null)
            (activity.binding!! as ActivityBindEmailBinding).codeInput.getSendButton().setTextColor(newState)
            // Resetting to 60 means the next countdown starts from a full minute without extra
            // setup.
            activity.countdownSeconds = 60
            activity.codeSent = false

            // Skipped when no subscription is held or it is already disposed; the field is cleared
            // afterwards.
            if (activity.countDownSubscription != null && !activity.countDownSubscription!!.isDisposed) {
                activity.countDownSubscription!!.dispose()
                activity.countDownSubscription = null
            }
        } else {
            (activity.binding!! as ActivityBindEmailBinding).codeInput.getSendButton().text =
                TimeFormatter.formatCountdown(activity, activity.countdownSeconds--)
            val newState = activity.resources.getColor(R.color.color_999999, null)
            (activity.binding!! as ActivityBindEmailBinding).codeInput.getSendButton().setTextColor(newState)
            (activity.binding!! as ActivityBindEmailBinding).codeInput.getEditText().requestFocus()
            val editText = (activity.binding!! as ActivityBindEmailBinding).codeInput.getEditText()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            imm.showSoftInput(editText, 2)
        }
    }
}
