package app.mine.listener

import android.view.View

/**
 * Clicks of a space page's header views, by type. 1: the id line of another user's space takes the
 * tap itself, so it opens nothing and does not reach the header behind it.
 */
class AvatarClickListener(private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                // The tap ends here.
            }
        }
    }
}
