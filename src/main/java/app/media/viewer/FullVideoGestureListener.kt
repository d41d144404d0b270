package app.media.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.FullVideoActivity

class FullVideoGestureListener(val activity: FullVideoActivity) : ExoVideoView2.a_2 {
    override fun a(videoView: ExoVideoView2, offsetY: Float) {}

    override fun c(videoView: ExoVideoView2, offsetY: Float) {}

    /**
     * Only b() acts. The offset callbacks are ignored.
     */
    override fun b(videoView: ExoVideoView2) {
        FullVideoActivity.releaseAndFinish(activity)
    }
}
