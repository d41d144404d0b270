package core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.ui.moment.MomentActivity

/**
 * Touches on the moment editor's list (kind 2): a touch while the label input is open commits the
 * label. The touch itself goes on to the list.
 */
class RecyclerTouchListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val activity = target as MomentActivity
        if (event?.action == MotionEvent.ACTION_DOWN && activity.binding.tagInputLayout.visibility == View.VISIBLE) {
            activity.commitLabelOrText()
        }
        return false
    }
}
