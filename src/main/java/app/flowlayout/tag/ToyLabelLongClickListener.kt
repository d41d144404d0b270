/*
 * On long press in an editable layout, enters delete mode, shows this item's close icon and marks
 * the layout's tag.
 */
package app.flowlayout.tag

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class ToyLabelLongClickListener(
    private val flowLayout: ToyFlowLayout2,
    private val holder: FlowLayoutAdapter.ViewHolder
    ) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (flowLayout.editable) {
            holder.getView(R.id.closeView).visibility = View.VISIBLE
            flowLayout.deleteMode = true
            flowLayout.tag = "deleteView"
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
