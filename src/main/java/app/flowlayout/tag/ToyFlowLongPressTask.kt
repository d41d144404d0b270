package app.flowlayout.tag

import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import java.util.TimerTask

class ToyFlowLongPressTask(private val flowLayout: ToyFlowLayout) : TimerTask() {
    /**
     * Runs on the Timer thread, so the UI work is posted to the view's thread.
     */
    override fun run() {
        flowLayout.isLongPress = true
        flowLayout.timer!!.cancel()
        flowLayout.timer = null
        flowLayout.post(androidx.appcompat.app.b(flowLayout, 10))
    }
}
