/*
 * Touch listener shared by two hosts, chosen by mode. With 0, target must be a SearchActivity;
 * with any other value, it must be a SearchController.
 */
package app.search.ui

import android.text.method.TextKeyListener
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.search.SearchActivity
import app.search2.SearchController

class SearchInputTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val activity = target as SearchActivity
                // Clearing ellipsize and installing a plain key listener (no auto-capitalization,
                // no auto-text) makes the field editable once touched.
                activity.binding!!.searchEditText.ellipsize = null
                activity.binding!!.searchEditText.keyListener = TextKeyListener(
                    TextKeyListener.Capitalize.NONE,
                    false
                )
            }

            else -> {
                val holder = target as SearchController

                holder.searchInput?.apply {
                    requestFocusFromTouch()
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setText(text.toString().trim())
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

}
