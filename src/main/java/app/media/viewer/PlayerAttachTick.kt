/*
 * An Rx observer tied to a lifecycle through AutoDisposable. For each Long it receives, it clears
 * autoHide, resumes the video, attaches the video's player to the control view and marks the video
 * ready.
 */
package app.media.viewer

import androidx.lifecycle.Lifecycle
import app.ui.style.AutoDisposable
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer

class PlayerAttachTick(val customizer: SimpleViewerCustomizer,
                       val videoView: ExoVideoView?,
                       val playerView: MyPlayerControlView?,
                       lifecycle: Lifecycle?) : AutoDisposable<Long>(lifecycle) {
    override fun onNext(t: Long) {
        customizer.autoHide = false
        videoView?.resume()
        // If videoView is null, nothing is resumed and setPlayer receives null.
        playerView?.setPlayer(videoView?.let { ExoVideoView.getPlayer(it) })
        customizer.videoReady = true
    }
}
