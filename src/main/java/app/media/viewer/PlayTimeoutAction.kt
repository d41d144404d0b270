/*
 * Whatever the argument, each call turns on the customizer's autoHide and calls updateControls
 * with false and the optional player view.
 */
package app.media.viewer

import com.evtatra.main.media.business.MyPlayerControlView
import com.evtatra.main.media.business.SimpleViewerCustomizer

class PlayTimeoutAction(val customizer: SimpleViewerCustomizer,
                        val view: MyPlayerControlView?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        customizer.autoHide = true
        customizer.updateControls(false, view, false)
    }
}
