package app.media.viewer

import androidx.lifecycle.Lifecycle
import app.ui.style.AutoDisposable
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer

class PlayerAttachTick(val customizer: SimpleViewerCustomizer,
                       val videoView: ExoVideoView?,
                       val playerView: MyPlayerControlView?,
                       lifecycle: Lifecycle) : AutoDisposable(lifecycle) {
    override fun onTick(t: Any?) {
        (t as Number).toLong()
        // autoHide is cleared first and videoReady is set last. If the video view is null, a null
        // player is attached.
        customizer.autoHide = false
        videoView?.let { ExoVideoView.d(it) }
        playerView?.setPlayer(videoView?.let { ExoVideoView.b(it) })
        customizer.videoReady = true
    }
}
