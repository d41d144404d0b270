package moment

import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.widget.TOYInputLayout

/**
 * The label input's confirm: on the first-input layer it makes the first entry, in the list it
 * adds the label to the item being edited.
 */
class TagInputListener(private val activity: MomentActivity) : TOYInputLayout.OnGetInputListener {
    override fun onInput(input: String) {
        if (activity.editing) {
            activity.submitMoment()
        } else {
            activity.commitLabelOrText()
        }
    }
}
