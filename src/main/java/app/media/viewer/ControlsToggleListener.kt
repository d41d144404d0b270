/*
 * Keeps SimpleViewerCustomizer's autoHide and videoReady flags in step with the player controller.
 * When the controller shows, both flags are cleared, the optional overlay is shown and
 * updateControls is called with true. When it hides, both flags are set and the overlay is hidden.
 */
package app.media.viewer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer

class ControlsToggleListener(
    val controlsLayout: ConstraintLayout?,
    val playerView: MyPlayerControlView,
    val customizer: SimpleViewerCustomizer
) : MyPlayerControlView.ControlsListener {
    override fun onControlsShown() {
        customizer.autoHide = false
        customizer.videoReady = false
        controlsLayout?.visibility = View.VISIBLE
        customizer.updateControls(!customizer.autoHide, playerView, true)
    }

    override fun onControlsHidden() {
        customizer.autoHide = true
        customizer.videoReady = true
        controlsLayout?.visibility = View.GONE
    }
}
