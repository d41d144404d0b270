/*
 * Runs once per tick: it either ends the countdown or takes one second off the activity's
 * remaining milliseconds and shows the rest as colon-joined hours, minutes and seconds.
 */
package app.countdown

import app.log.Logger
import com.evtatra.main.countdown.CountDownActivity
import model2.CountDownFinishedEvent
import org.greenrobot.eventbus.EventBus

class CountDownTickListener(val activity: CountDownActivity) :
    (Long) -> Unit {
    override fun invoke(tick: Long) {
        // At zero or below, exit is allowed, a finished event goes to the default bus and the
        // activity closes.
        if (this.activity.startTimestamp <= 0) {
            val event = CountDownFinishedEvent()
            activity.canExit = true
            EventBus.getDefault().post(event)
            activity.finish()
        } else {
            activity.startTimestamp -= 1000
            val leftTime = activity.startTimestamp
            // Example: 3,723,000 ms left gives hour 1, minute 2 and second 3.
            val hour: Long = leftTime / (1000 * 60 * 60)
            val minute = (leftTime - hour * 1000 * 60 * 60) / (1000 * 60)
            val second = (leftTime - hour * 1000 * 60 * 60 - minute * 1000 * 60) / 1000
            val timeStamp =
                CountDownActivity.formatTwoDigits(hour.toInt()) + ":" + CountDownActivity.formatTwoDigits(minute.toInt()) + ":" + CountDownActivity.formatTwoDigits(
                    second.toInt()
                )
            Logger.log("formatTimeStamp->${timeStamp}")
            activity.tvCountdown?.text = timeStamp
        }
    }
}
