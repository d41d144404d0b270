/*
 * When invoked, opens FullVideoActivity for the given video view, but only if the customizer
 * currently has an activity.
 */
package app.media.viewer

import android.content.Intent
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.media.business.SimpleViewerCustomizer

class OpenFullScreenAction(
    val customizer: SimpleViewerCustomizer,
    val videoView: ExoVideoView2
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        customizer.activity?.let {
            // The view is handed over through a static field, which ControlVisibilityListener
            // later reads back. It must therefore be set before startActivity.
            FullVideoActivity.videoView = videoView
            val intent = Intent(it, FullVideoActivity::class.java)
            it.startActivity(intent)
        }
    }
}
