/*
 * Sends a click on a LinearLayout to one listener chosen by kind. Kind 0 treats the layout as a
 * NineImageView and reports 6 with its data. Any other kind treats it as a TOYEmptyLayout. A
 * missing listener means nothing happens.
 */
package widget.click

import android.view.View
import android.widget.LinearLayout
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.widget.image.NineImageView

class LayoutClickListener(@JvmField val layout: LinearLayout, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (layout as NineImageView).apply {
                imageClickListener?.onImageClick(6, mData)
            }
            else -> (layout as TOYEmptyLayout).apply {
                emptyClickListener?.onEmptyClick()
            }
        }
    }
}
