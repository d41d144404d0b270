/*
 * Confirming the account-cancel dialog starts MobileOperationActivity through its Launcher with
 * argument 5, then finishes the AccountCancelActivity. Cancelling does nothing.
 */
package app.ui.dialog

import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.AccountCancelActivity
import com.evtatra.main.widget.CommonDialogFragment

class AccountCancelConfirmListener(
    private val activity: AccountCancelActivity
) : CommonDialogFragment.CommonDialogListener {
    override fun onConfirm() {
        MobileOperationActivity.Launcher.start(activity, 5)
        activity.finish()
    }

    override fun onCancel() = Unit
}
