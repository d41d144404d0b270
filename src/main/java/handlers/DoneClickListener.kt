package handlers

import android.view.View
import com.evtatra.main.ui.moment.MomentActivity

/**
 * The moment editor's done button (kind 3): the edit in progress is committed into the draft,
 * which is saved, and the editor is left as with back.
 */
class DoneClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as MomentActivity
        activity.commitLabelOrText()
        activity.backBtnClick()
    }
}
