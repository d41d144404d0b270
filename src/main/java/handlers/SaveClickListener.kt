package handlers

import android.view.View
import com.evtatra.main.ui.mine.LanguageSelectionActivity
import com.evtatra.main.utils.MmkvStore
import model2.LanguageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Clicks of the language selection screen, by type. 1: the save button stores the chosen language
 * code, which screens apply when they attach their context, tells the open screens to rebuild, and closes the screen. With no row
 * chosen the stored language stays as it is.
 */
class SaveClickListener(val activity: LanguageSelectionActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                if (activity.languageCode.isNotEmpty()) {
                    MmkvStore.putValue(activity.languageCode, "KEY_LANGUAGE")
                    // Open screens rebuild in the new language.
                    EventBus.getDefault().post(LanguageEvent())
                }
                activity.finish()
            }
        }
    }
}
