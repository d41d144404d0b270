/*
 * Sends a dismiss pair through the view model's actionLiveData and then clears it to null. Nothing
 * happens if either is null.
 */
package app.media.viewer

import com.evtatra.main.media.business.SimpleViewerCustomizer

class DismissViewerClick(val customizer: SimpleViewerCustomizer) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        customizer.viewModel?.actionLiveData?.run {
            value = "dismiss" to null
            value = null
        }
    }
}
