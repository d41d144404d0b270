package app.media.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.FullVideoActivity

class FullVideoPlaybackListener(val activity: FullVideoActivity) : ExoVideoView.VideoPlaybackStateListener {
    /**
     * At the end of the video: shows the controls and cancels the pending timer, the same steps as
     * onControlsShown. onPlaying takes no action.
     */
    override fun onPlayEnd() {
        activity.setControlsVisible(true)
        activity.binding.playerView.showController()
        activity.binding.playerView.setShowTimeoutMs(0)
        activity.disposable?.dispose()
    }

    override fun onPlaying() {
        // Nothing to do
    }
}
