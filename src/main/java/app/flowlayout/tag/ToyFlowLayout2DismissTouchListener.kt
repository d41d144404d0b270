/*
 * Turns off the label adapter's edit mode on every touch of the layout, and returns false so the
 * view still handles the touch itself.
 */
package app.flowlayout.tag

import android.view.MotionEvent
import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2

class ToyFlowLayout2DismissTouchListener(private val flowLayout: ToyFlowLayout2) : android.view.View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        flowLayout.flowLayoutAdapter!!.setEditMode(false)
        return DEFAULT_VALUE
    }

    companion object {
        private const val DEFAULT_VALUE = false
    }
}
