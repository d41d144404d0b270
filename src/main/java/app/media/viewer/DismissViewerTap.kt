/*
 * Sets actionLiveData to a dismiss pair and then back to null. It does nothing when the view model
 * or the LiveData is null.
 */
package app.media.viewer

import com.evtatra.main.media.business.SimpleViewerCustomizer

class DismissViewerTap(val customizer: SimpleViewerCustomizer) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        customizer.viewModel?.actionLiveData?.run {
            value = "dismiss" to null
            value = null
        }
    }
}
