package app.ui.click

import android.view.View

/**
 * A handler that a tapped item view is handed to (ClickActionListener kind 0).
 */
fun interface ItemClickHandler {
    fun onItemClick(view: View)

    companion object {
        /**
         * Hands the tapped view to the handler.
         */
        @JvmStatic
        fun handleClick(handler: ItemClickHandler, view: View) {
            handler.onItemClick(view)
        }
    }
}
