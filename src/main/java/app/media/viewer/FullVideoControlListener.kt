/*
 * Mirrors controller visibility into FullVideoActivity. Hiding clears the controls flag and hides
 * the controller. Showing sets the flag, shows the controller and sets a zero timeout. Both cancel
 * the activity's pending timer.
 */
package app.media.viewer

import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.media.business.MyPlayerControlView

class FullVideoControlListener(val activity: FullVideoActivity) : MyPlayerControlView.ControlsListener {
    override fun onControlsHidden() {
        activity.setControlsVisible(false)
        activity.binding.playerView.hideController()
        activity.disposable?.dispose()
    }

    override fun onControlsShown() {
        activity.setControlsVisible(true)
        activity.binding.playerView.showController()
        activity.binding.playerView.setShowTimeoutMs(0)
        activity.disposable?.dispose()
    }
}
