package z3

import android.view.View
import com.evtatra.main.message.MessageActivity

/**
 * Clicks of the message screen, by type. 19: the back button closes the screen.
 */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            19 -> (target as MessageActivity).finish()
        }
    }
}
