/*
 * Sends a click to one target chosen by kind. Kind 0 reports 7 with a NineImageView's data. Any
 * other kind closes a SelectDialogFragment and then calls its third-option listener, if one is
 * set.
 */
package widget.click

import android.view.View
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.image.NineImageView

class WidgetClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as NineImageView).apply {
                imageClickListener?.onImageClick(7, mData)
            }
            else -> (target as SelectDialogFragment).apply {
                dismiss()
                listener?.onThirdOption()
            }
        }
    }
}
