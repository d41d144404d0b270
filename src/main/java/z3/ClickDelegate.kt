package z3

import android.view.View
import com.evtatra.main.ui.main.MineFragment

/**
 * Clicks of the mine screen, by type. 28: the back button closes the screen that holds it.
 */
class ClickDelegate(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            28 -> (target as MineFragment).requireActivity().finish()
        }
    }
}
