/*
 * Keeps the appeal counter and submit button in step with the reason text after each edit.
 */
package app.message.callback

import android.text.Editable
import android.text.TextWatcher
import com.evtatra.main.message.AppealDialogFragment

class AppealTextWatcher(val fragment: AppealDialogFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not needed for this implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not needed for this implementation
    }

    override fun afterTextChanged(s: Editable?) {
        // For example, 12 characters give "12/500"; a null Editable turns into "null", which
        // counts as length 4.
        val textLength = s.toString().length
        fragment.binding!!.titleText.text = "$textLength/500"

        // 更新提交按钮状态
        val isEmpty = textLength == 0
        // A null noticeData never blocks submit; only isAppeal equal to 0 does.
        val isBlocked = fragment.noticeData?.isAppeal == 0
        fragment.setSubmitEnabled(!isEmpty && !isBlocked)
    }
}
