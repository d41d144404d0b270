/*
 * Fires on the timer thread after the press delay and posts the long-press work to the UI thread.
 */
package app.flowlayout.tag

import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import java.util.TimerTask

class ToyFlowLongPressTask(private val flowLayout: ToyFlowLayout) : TimerTask() {
    override fun run() {
        val timer = flowLayout.timer
        flowLayout.post {
            // If the timer was cleared or replaced in the meantime, the press has already ended.
            if (timer == null || flowLayout.timer !== timer) return@post
            flowLayout.isLongPress = true
            timer.cancel()
            flowLayout.timer = null
            app.dispatch.PlayButtonTagTask(flowLayout, 10).run()
        }
    }
}
