/*
 * Keeps a SimpleViewerCustomizer's flags, controls and overlay layout in step with video playback
 * events, and logs each event as it arrives.
 */
package app.media.viewer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.utils.music.MusicManager

class PlaybackStateListener(
    val layout: ConstraintLayout,
    val view: MyPlayerControlView,
    val customizer: SimpleViewerCustomizer
) : ExoVideoView.VideoPlaybackStateListener {
    /**
     * onPlayEnd clears videoReady and shows the overlay. onPlaying sets videoReady, hides the overlay and
     * pauses MusicManager, so its music stops during playback.
     */
    override fun onPlayEnd() {
        Logger.log("SimpleViewerCustomizer onPlayEnd*******")
        // Clearing videoReady here lets PlayButtonClick start playback again on the next tap.
        customizer.videoReady = false
        customizer.autoHide = false
        // Both events pass true as the first updateControls argument. Only the third argument
        // differs: true at the end of the video and false while it plays.
        customizer.updateControls(true, view, true)
        layout.visibility = View.VISIBLE
    }

    override fun onPlaying() {
        Logger.log("SimpleViewerCustomizer onPlaying*******")
        customizer.videoReady = true
        customizer.autoHide = false
        customizer.updateControls(true, view, false)
        layout.visibility = View.GONE
        MusicManager.getInstance().pause()
    }
}
