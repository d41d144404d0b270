package app.flowlayout.tag

import android.view.MotionEvent
import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import java.util.Timer

/**
 * Detects tap versus long press on the layout itself, using a timer started on each press.
 */
class ToyFlowTouchListener(private val flowLayout: ToyFlowLayout) : android.view.View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        // Up and cancel alike end the gesture, stop any pending long press timer and may report a
        // tap.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                flowLayout.timer?.cancel()
                flowLayout.timer = null
                // A release without a fired long press counts as a plain tap
                if (!flowLayout.isLongPress) {
                    flowLayout.isLongPress = false
                    flowLayout.layoutClickListener?.onLayoutClick()
                }
            }
        } else {
            // Each new press starts with no long press recorded.
            flowLayout.isLongPress = false
            if (flowLayout.deleteMode) {
                // Touching the layout while in delete mode leaves that mode
                flowLayout.deleteMode = false
                flowLayout.exitedDeleteMode = true
                flowLayout.flowLayoutAdapter!!.setEditMode(false)
            } else {
                // Holding for 500 ms runs the long press task
                val timer = Timer()
                flowLayout.timer = timer
                timer.schedule(ToyFlowLongPressTask(flowLayout), 500L)
            }
        }
        // Returning false leaves the event unconsumed, so child views still receive it.
        return false
    }
}
