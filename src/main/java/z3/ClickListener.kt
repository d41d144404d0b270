package z3

import android.content.Intent
import android.view.View
import com.evtatra.main.message.MessageNotificationActivity
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.ui.main.MineFragment

/**
 * Clicks of the mine screen, by type. 26: the avatar opens the profile editor. 27: the notice
 * entry opens the notices.
 */
class ClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            26 -> {
                val context = (v ?: return).context
                context.startActivity(Intent(context, EditInformationActivity::class.java))
            }
            27 -> {
                val fragment = target as MineFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, MessageNotificationActivity::class.java))
            }
        }
    }
}
