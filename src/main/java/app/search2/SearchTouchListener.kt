/*
 * Closes the popup on any touch while results is an empty list; returning false leaves the touch
 * unconsumed.
 */
package app.search2

import android.view.MotionEvent
import android.view.View

class SearchTouchListener(val controller: SearchController) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (controller.results?.isEmpty() == true) {
            controller.popup?.dismiss()
        }
        return false
    }
}
