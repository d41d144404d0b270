package callbacks

import com.evtatra.main.ui.moment.MomentActivity
import upload.ResultCallback

/**
 * Upload results of the moment editor (kind 19: a single picked file): the stored keys are shown
 * in the moment.
 */
class SingleMediaCallback(@JvmField val target: Any, @JvmField val kind: Int) : ResultCallback<String> {
    override fun onResult(results: MutableList<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        (target as MomentActivity).onImagesSelected(ArrayList(results as List<String>))
    }
}
