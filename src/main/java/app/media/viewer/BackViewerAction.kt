/*
 * A function object that ignores its argument and passes its customizer to
 * SimpleViewerCustomizer.toggleViews.
 */
package app.media.viewer

import com.evtatra.main.media.business.SimpleViewerCustomizer

class BackViewerAction(val customizer: SimpleViewerCustomizer) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        SimpleViewerCustomizer.toggleViews(customizer)
    }
}
