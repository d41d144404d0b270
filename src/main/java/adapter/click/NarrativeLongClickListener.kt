/*
 * Long-press handler: for a still-bound row whose adapter has an item long-click listener, it
 * vibrates through the activity owning that listener and consumes the press; otherwise it returns
 * false.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.utils.VibrationFeedback

class NarrativeLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            adapter.hasHeaderLayout()
            val listener = adapter.getOnItemLongClickListener()
            if (listener != null) {
                // owner is cast to CreateNarrativeActivity. Returning true marks the long press as
                // handled.
                val activity = (listener as app.dispatch.MusicListNameCallbacks).owner as CreateNarrativeActivity
                VibrationFeedback(activity).triggerVibration()
                return true
            }
        }
        return false
    }
}
