/*
 * Only afterTextChanged acts: after every edit it rewrites the activity's count view from the
 * field's whole current text, while the other two callbacks do nothing.
 */
package h8

import android.text.Editable
import android.text.TextWatcher
import com.evtatra.main.friends.FriendApplicationActivity

/**
 * Shows the length of the application message against its 50 limit; 12 characters reads 12/50.
 */
class SearchTextWatcher(private val activity: FriendApplicationActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Null text counts as 0, so the view then reads 0/50.
        val textLength = s?.length ?: 0
        activity.binding.countView.text = "$textLength/50"
    }
}
