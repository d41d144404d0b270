package app.dispatch

import android.view.View
import com.evtatra.main.home.adapter.AllHotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

/**
 * The app's click listeners for list rows, one per kind; target is the list and data the row's
 * item.
 */
class RowClickListener(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val data: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Hot story row: its delete button runs the adapter's third handler, which StoryView
            // fills with DeleteDialogAction (the save icon runs the second one, DraftDialogAction).
            2 -> (target as AllHotStoryAdapter).onSaveClick.invoke(data as NarrativeBean)
            // Label row: a tap leaves delete mode, otherwise reports the tapped label.
            5 -> {
                val flowLayout = target as ToyFlowLayout2
                val label = data as ToyFlowLayout2.ToyLabelBean
                if (flowLayout.deleteMode) {
                    flowLayout.deleteMode = false
                    flowLayout.flowLayoutAdapter?.refresh()
                } else {
                    flowLayout.tagClickListener?.onTagClick(label.labelName ?: "")
                }
            }
        }
    }
}
