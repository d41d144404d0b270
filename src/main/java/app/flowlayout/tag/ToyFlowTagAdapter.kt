/*
 * Binds plain string tags for ToyFlowLayout into the shared tag item layout. It shows the
 * formatted text, the layout's background and a close icon, and wires the close, long-press and
 * tap handlers.
 */
package app.flowlayout.tag

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.click.AdapterClickListener
import app.audio.ui.SwitchClickListener
import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

class ToyFlowTagAdapter(private val flowLayout: ToyFlowLayout, data: MutableList<String>) : FlowLayoutAdapter<String>(data) {
    override fun getLayoutId(model: String): Int {
        return R.layout.item_tag_layout
    }

    override fun bindView(holder: FlowLayoutAdapter.ViewHolder, position: Int, model: String, deleteMode: Boolean) {
        val tag = TimeFormatter.format(model)
        if (!tag.isNullOrEmpty()) {
            (holder.getView(R.id.et) as TextView).text = tag
        }
        ToyFlowLayout.applyTagBackground(flowLayout, holder)
        // The close icon appears only when delete mode is on and the formatted tag is non-empty; a
        // blank tag keeps it hidden even in delete mode.
        if (!tag.isNullOrEmpty()) {
            if (deleteMode) {
                holder.getView(R.id.closeView).visibility = View.VISIBLE
            } else holder.getView(R.id.closeView).visibility = View.INVISIBLE
        } else holder.getView(R.id.closeView).visibility = View.INVISIBLE

        (holder.getView(R.id.closeView) as ImageView).setOnClickListener(
            SwitchClickListener(position, this, flowLayout, 3))
        holder.getView(R.id.et).setOnLongClickListener(app.dispatch.TagRowLongClickListener(
            flowLayout, 1))
        // The tap listener receives the formatted text rather than the raw model string.
        holder.getView(R.id.et).setOnClickListener(
            AdapterClickListener(9,
                flowLayout,
                tag))
    }
}
