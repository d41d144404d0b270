package a1

import android.content.Intent
import android.view.View
import com.evtatra.main.friends.FriendsActivity
import com.evtatra.main.ui.main.MineFragment

/**
 * Clicks of the mine screen, by type. 29: the friends entry opens the friend list.
 */
class ConfirmClickListener(private val fragment: MineFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            29 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, FriendsActivity::class.java))
            }
        }
    }
}
