package moment

import android.view.View
import com.evtatra.main.ui.moment.MomentActivity

/**
 * The text box just added to an item: when it loses focus its text is written into the item's
 * last text entry and the draft is saved.
 */
class TextFocusListener(private val activity: MomentActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.updateTextArtItem()
            activity.saveDraft(activity.spatialPatchList)
        }
    }
}
