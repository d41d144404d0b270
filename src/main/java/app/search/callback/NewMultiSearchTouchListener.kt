/*
 * Touch listener for the multi-search screen that moves focus to l on each touch, unless the
 * activity is in label search.
 */
package app.search.callback

import android.view.MotionEvent
import android.view.View
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.search.activity.NewMultiSearchActivity

class NewMultiSearchTouchListener(private val activity: NewMultiSearchActivity) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!activity.labelSearch) {
            val binding = activity.binding!! as NewActivityMultiSearchBinding
            binding.l.requestFocusFromTouch()
            binding.l.setFocusable(true)
            binding.l.setFocusableInTouchMode(true)
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false
    }
}
