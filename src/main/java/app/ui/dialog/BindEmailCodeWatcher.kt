/*
 * Enables BindEmailActivity's submit button only when the callback reports false and the
 * verification-code input is non-empty after trimming. In every other case it disables the button.
 */
package app.ui.dialog

import android.text.TextUtils
import app.callback3.BooleanCallback
import com.evtatra.main.ui.mine.BindEmailActivity

class BindEmailCodeWatcher(
    private val activity: BindEmailActivity
) : BooleanCallback {
    override fun onToggled(toggled: Boolean) {
        // Whitespace-only code input, such as "   ", trims to empty and leaves submit disabled.
        if (!toggled && !TextUtils.isEmpty(
                activity.viewBinding.codeInput.getEdiTextString().trim { it <= ' ' })
        ) {
            activity.setSubmitEnabled(true)
        } else {
            activity.setSubmitEnabled(false)
        }
    }
}
