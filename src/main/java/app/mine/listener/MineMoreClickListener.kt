package app.mine.listener

import android.view.View

/**
 * Clicks that stop at their own view, by type. 1: the avatar of another user's space; 2: the text
 * field of the countdown edit text. The tap opens nothing and does not reach the view behind.
 */
class MineMoreClickListener(private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1, 2 -> {
                // The tap ends here.
            }
        }
    }
}
