package xa

import android.content.Intent
import android.view.View
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.AboutUsActivity

/**
 * Clicks of the mine screen, by type. 0: about us. 1: the feedback screen, with feed_back_type 101
 * as the settings screen opens it.
 */
class ToggleClickListener(private val fragment: MineFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        when (type) {
            0 -> context.startActivity(Intent(context, AboutUsActivity::class.java))
            1 -> {
                val intent = Intent(context, AcFeedBackActivity::class.java)
                intent.putExtra("feed_back_type", 101)
                context.startActivity(intent)
            }
        }
    }
}
