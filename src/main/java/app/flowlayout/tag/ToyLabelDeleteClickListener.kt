/*
 * Reports a label removal by id to the tag listener, if one is set, then leaves delete mode and
 * clears the long-press marker tag.
 */
package app.flowlayout.tag

import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class ToyLabelDeleteClickListener(
    private val flowLayout: ToyFlowLayout2,
    position: Int,
    private val label: ToyFlowLayout2.ToyLabelBean,
    ) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        flowLayout.tagClickListener?.onTagRemoved(label.id)
        flowLayout.tag = null
        flowLayout.deleteMode = false
    }
}
