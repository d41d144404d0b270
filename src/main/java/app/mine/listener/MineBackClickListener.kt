package app.mine.listener

import android.content.Intent
import android.view.View
import com.evtatra.main.ui.mine.AccountPrivacyActivity

/**
 * Clicks of the settings rows, by type. 1: the privacy row opens the privacy page.
 */
class MineBackClickListener(private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val context = view.context
                context.startActivity(Intent(context, AccountPrivacyActivity::class.java))
            }
        }
    }
}
