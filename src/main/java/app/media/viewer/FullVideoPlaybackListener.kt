package app.media.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.evtatra.main.media.business.FullVideoActivity

class FullVideoPlaybackListener(val activity: FullVideoActivity) : ExoVideoView.a_2 {
    /**
     * Shows the controls and cancels the pending timer, the same steps as onControlsShown. b()
     * takes no action.
     */
    override fun a() {
        activity.setControlsVisible(true)
        activity.binding.playerView.showController()
        activity.binding.playerView.setShowTimeoutMs(0)
        activity.disposable?.dispose()
    }

    override fun b() {
        // Nothing to do
    }
}
