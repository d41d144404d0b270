package handlers

import android.view.View
import com.evtatra.main.ui.mine.LanguageSelectionActivity

/**
 * Clicks of the language selection screen, by type. 1: the back button closes the screen.
 */
class BackClickListener(val activity: LanguageSelectionActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> activity.finish()
        }
    }
}
