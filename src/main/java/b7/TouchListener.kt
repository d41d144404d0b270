package b7

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.explore.activity.IntroductionDialogFragment

/**
 * Touches, by type. 1: a touch on the area above the introduction panel closes the dialog.
 */
class TouchListener(val target: Any, val type: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            1 -> {
                (target as IntroductionDialogFragment).dismiss()
                return true
            }
        }
        return false
    }
}
