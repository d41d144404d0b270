/*
 * Each time it is invoked, it ignores the argument and calls SimpleViewerCustomizer.toggleViews
 * with its customizer.
 */
package app.media.viewer

import com.evtatra.main.media.business.SimpleViewerCustomizer

class CloseViewerAction(val customizer: SimpleViewerCustomizer) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        SimpleViewerCustomizer.toggleViews(customizer)
    }
}
