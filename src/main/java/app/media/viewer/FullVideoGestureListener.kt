/*
 * Connects ExoVideoView2 gesture callbacks to FullVideoActivity. When a drag on the video view is
 * released, the static releaseAndFinish is called with this activity.
 */
package app.media.viewer

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.FullVideoActivity

class FullVideoGestureListener(val activity: FullVideoActivity) : ExoVideoView2.Listener {
    override fun onRestore(videoView: ExoVideoView2, offsetY: Float) {}

    override fun onDrag(videoView: ExoVideoView2, offsetY: Float) {}

    /**
     * Only onRelease acts. The offset callbacks are ignored.
     */
    override fun onRelease(videoView: ExoVideoView2) {
        FullVideoActivity.releaseAndFinish(activity)
    }
}
