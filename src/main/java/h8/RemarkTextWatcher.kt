package h8

import android.text.Editable
import android.text.TextWatcher
import com.evtatra.main.friends.FriendApplicationActivity

/**
 * Attached to the remark field of the application screen. Nothing on that screen reads the
 * remark, so typing there changes nothing else.
 */
class RemarkTextWatcher(private val activity: FriendApplicationActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
