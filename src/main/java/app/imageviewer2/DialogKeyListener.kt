/*
 * Closes the viewer dialog on a back-key release and consumes only that event.
 */
package app.imageviewer2

import android.view.KeyEvent
import android.view.View
import com.github.iielse.imageviewer.BaseDialogFragment

/**
 * Dismisses the dialog when the back key is released.
 */
class DialogKeyListener(private val dialog: BaseDialogFragment) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // The back key's ACTION_DOWN returns false, so only the release closes the dialog.
        val dismiss = event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        if (dismiss) dialog.dismissAllowingStateLoss()
        return dismiss
    }

}
