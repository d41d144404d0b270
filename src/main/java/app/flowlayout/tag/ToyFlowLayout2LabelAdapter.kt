/*
 * Binds each ToyFlowLayout2 label into the tag item layout. It shows the formatted label name,
 * applies the layout's tag background, and toggles the close icon with delete mode. It also
 * attaches delete, long-press and click handlers to the row.
 */
package app.flowlayout.tag

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class ToyFlowLayout2LabelAdapter(
    private val flowLayout: ToyFlowLayout2, data: MutableList<ToyFlowLayout2.ToyLabelBean>
    ) : FlowLayoutAdapter<ToyFlowLayout2.ToyLabelBean>(data) {
    override fun getLayoutId(model: ToyFlowLayout2.ToyLabelBean): Int {
        return R.layout.item_tag_layout
    }

    override fun bindView(holder: FlowLayoutAdapter.ViewHolder, position: Int, model: ToyFlowLayout2.ToyLabelBean, deleteMode: Boolean) {
        val tag = model.run { TimeFormatter.format(labelName) }
        // The text view is written only when the formatted name is non-empty; otherwise it keeps
        // whatever it last held.
        if (!tag.isNullOrEmpty()) {
            (holder.getView(R.id.et) as TextView).text = tag
        }
        ToyFlowLayout2.applyTagBackground(flowLayout, holder)
        if (deleteMode) {
            holder.getView(R.id.closeView).visibility = View.VISIBLE
            // Each bind copies delete mode onto the layout, so the last item bound decides the
            // layout's value.
            flowLayout.deleteMode = true
        } else {
            holder.getView(R.id.closeView).visibility = View.INVISIBLE
            flowLayout.deleteMode = false
        }

        (holder.getView(R.id.closeView) as ImageView).setOnClickListener(
            ToyLabelDeleteClickListener(flowLayout, position, model))
        holder.getView(R.id.item_layout).setOnLongClickListener(
            ToyLabelLongClickListener(flowLayout, holder))
        (holder.getView(R.id.item_layout) as ConstraintLayout).setOnClickListener(app.dispatch.RowClickListener(
            5,
            flowLayout,
            model))
    }
}
