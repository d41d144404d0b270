/*
 * Handles taps on a viewer video. A single tap flips control visibility, and a double tap toggles
 * play and pause by clicking the control view's own buttons. Both read playWhenReady from the
 * player that ExoVideoView returns for the video view. Both then pass the result to
 * customizer.updateControls together with the control view.
 */
package app.media.viewer

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.search2.ClickHelper
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer

// 处理视频点击切换视图
class VideoPlaybackToggle(
    customizer: SimpleViewerCustomizer,
    videoView: ExoVideoView2?,
    controlView: MyPlayerControlView?,
    controlsLayout: ConstraintLayout?,
) :
    ClickHelper.ClickCallback {
    private val customizer: SimpleViewerCustomizer = customizer
    private val videoView: ExoVideoView2? = videoView
    private val controlView: MyPlayerControlView? = controlView
    private val controlsLayout: ConstraintLayout? = controlsLayout

    @SuppressLint("CheckResult")
    override fun onClick() {
        // Controls count as shown when the back button is visible, so the first argument asks for
        // the opposite.
        val vis: Boolean = customizer.backBtn?.visibility == View.VISIBLE
        // A null player counts as not playing.
        val playing: Boolean = ExoVideoView.getPlayer(videoView)?.playWhenReady == true
        customizer.updateControls(!vis, controlView, !playing)
    }

    override fun onDoubleClick() {
        // A null player fails this == false test and takes the pause branch.
        if (ExoVideoView.getPlayer(videoView)?.playWhenReady == false) {
            customizer.videoReady = true
            customizer.autoHide = true
            controlView?.playButton?.performClick()
            controlsLayout?.visibility = View.GONE
            customizer.updateControls(true, controlView, false)
        } else {
            customizer.videoReady = false
            customizer.autoHide = false
            controlView?.pauseButton?.performClick()
            controlsLayout?.visibility = View.VISIBLE
            customizer.hideTimer?.dispose()
            // autoHide was just set to false, so the first argument here is true.
            customizer.updateControls(!customizer.autoHide, controlView, true)
        }
    }
}
