package j7

import android.content.Intent
import android.view.View
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.NewSettingActivity

/**
 * Clicks of the mine screen, by type. 28: the settings entry opens the settings.
 */
class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            28 -> {
                val context = (target as MineFragment).requireContext()
                context.startActivity(Intent(context, NewSettingActivity::class.java))
            }
        }
    }
}
