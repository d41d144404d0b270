/*
 * Handles two tap callbacks for FullVideoActivity by toggling the player controller and an
 * on-screen timer view, and by reading and writing the activity's shared disposable. onTimerToggle
 * checks whether the controller is visible. If it is, it hides the controller and the timer view
 * and cancels any pending timer. If not, it shows both, sets a three-second controller timeout and
 * starts a matching Rx timer that hides the timer view on the main thread. onPlaybackToggle gets
 * the player from the static FullVideoActivity.videoView, then pauses or resumes it and sets the
 * activity's controls to match.
 */
package app.media.viewer

import android.annotation.SuppressLint
import android.view.View
import app.search2.TapDetector.ClickCallback
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.FullVideoActivity
import java.util.concurrent.TimeUnit

class ControlVisibilityListener(val activity: FullVideoActivity) : ClickCallback {

    @SuppressLint("CheckResult")
    override fun onTimerToggle() {
        if (activity.binding.playerView.isControllerVisible()) {
            activity.binding.playerView.hideController()
            activity.binding.timerView.visibility = View.GONE
            activity.binding.playerView.setShowTimeoutMs(0)
            if (activity.disposable != null) {
                activity.disposable!!.dispose()
            }
        } else {
            activity.binding.playerView.showController()
            activity.binding.playerView.setShowTimeoutMs(3 * 1000)

            activity.binding.timerView.setVisibility(View.VISIBLE)
            // 3 * 1000.toLong() gives 3000 ms, the same as the controller timeout set just above.
            // The subscription is stored so that the hide branch and onPlaybackToggle can cancel
            // it by disposing it.
            activity.disposable = io.reactivex.Observable.timer(3 * 1000.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ConsumerAdapter(0) { _: Any? ->
                    activity.binding.timerView.setVisibility(View.GONE)
                })
        }
    }

    override fun onPlaybackToggle() {
        // If the static view is null, the else branch runs and only changes the controls, because
        // there is nothing to resume.
        val ev =
            FullVideoActivity.videoView
        // While playing, play-when-ready is cleared and the controls stay shown. Otherwise
        // the video resumes and the controls are hidden. Both paths cancel the timer.
        if (ev != null && ExoVideoView.getPlayer(ev)?.isPlaying == true) {
            if (ev != null) {
                ev.player?.setPlayWhenReady(false)
            }
            activity.setControlsVisible(true)
            activity.binding.playerView.showController()
            activity.binding.playerView.setShowTimeoutMs(0)
            if (activity.disposable != null) {
                activity.disposable!!.dispose()
            }
        } else {
            if (ev != null) {
                ev.resume()
            }
            activity.setControlsVisible(false)
            activity.binding.playerView.hideController()
            if (activity.disposable != null) {
                activity.disposable!!.dispose()
            }
        }
    }
}
