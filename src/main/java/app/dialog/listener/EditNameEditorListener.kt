/*
 * Submits the name typed into EditNameDialog when the keyboard's Done action fires, passing
 * EditNameCallback to ExploreApi.updateUserProfile to handle the reply; a blank name only
 * dismisses the dialog.
 */
package app.dialog.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.api2.ExploreApi
import com.evtatra.main.mine.dialog.EditNameDialog

class EditNameEditorListener(
    val dialog: EditNameDialog,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val name = dialog.mBinding.nameEdit.text.toString()
            if (name.isNotBlank()) {
                ExploreApi.instance.updateUserProfile(
                    name, null, null, "", "", "",
                    EditNameCallback(dialog)
                )
            } else {
                dialog.dismiss()
            }
            // Returning true consumes Done so default editor handling does not run; other actions
            // return false.
            return true
        }
        return false
    }
}
