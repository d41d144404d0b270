/*
 * A click starts playback only while videoReady is false. It marks the video ready, clicks the
 * player's play button, hides the overlay, turns on autoHide and updates the controls. Further
 * clicks are ignored until something clears videoReady again, as PlaybackStateListener.onPlayEnd
 * does.
 */
package app.media.viewer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer

class PlayButtonClick(
    val controlsLayout: ConstraintLayout,
    val playerView: MyPlayerControlView,
    val customizer: SimpleViewerCustomizer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!customizer.videoReady) {
            customizer.videoReady = true
            playerView.playButton?.performClick()
            controlsLayout.visibility = View.GONE
            customizer.autoHide = true
            customizer.updateControls(true, playerView, false)
        }
    }
}
