/*
 * Entry screen for account cancellation. start launches it, and initData sets the title and hands
 * taps on the cancel text to a ViewClickDispatcher with id 18. As a WarningView it shows warnings
 * as toasts and ignores failures, and it shares the DialogHolder loading dialog with the other
 * screens.
 */
package com.evtatra.main.ui.mine

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountCancelBinding
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import app.view.WarningView
import app.auth.AccountApiPresenterHolder
import app.auth.WeakViewHolder
import app.ui.click.ViewClickDispatcher
import app.log.ToastUtils.showToastSafely

/**
 * Confirming asks in a dialog, then verifies the account by code (MobileOperationActivity mode 5).
 * No request is made from this screen.
 */
class AccountCancelActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(),WarningView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras or flags, so callers should pass an Activity context.
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, AccountCancelActivity::class.java))
        }
    }

    override fun createPresenter(): WeakViewHolder {
        // AccountApiPresenterHolder is returned through the WeakViewHolder type the base activity
        // expects.
        return AccountApiPresenterHolder()
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityAccountCancelBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The dispatcher receives this activity and the id 18. What the tap then does is decided
        // inside ViewClickDispatcher.
        setTitle(resources.getString(R.string.mine_account_manage_security_cancel_account))
        (binding!! as ActivityAccountCancelBinding).cancelText.setOnClickListener(ViewClickDispatcher(this, 18))
    }

    override fun showLoading() {
        if (!isFinishing) {
            // A non-cancelable dialog is built against this activity only when none is stored, so
            // a dialog made by another screen may be the one shown here.
            if (null == DialogHolder.dialog) {
                val builder: LoadingDialog.Builder = LoadingDialog.Builder(this)
                builder.cancelTouchOut(false)
                builder.setMessage(null)
                builder.cancelable(false)
                DialogHolder.dialog = builder.create()
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoading() {
        if (!isFinishing) {
            if (null != DialogHolder.dialog) {
                // The holder is nulled only when a showing dialog is dismissed. A stored dialog
                // that is already hidden is left in place.
                if (DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }

    /**
     * Failures show nothing on this screen; only showWarning reaches the user, as a toast.
     */
    override fun showFailure(msg: String) {
    }

    override fun showWarning(msg: String) {
        showToastSafely(this, msg)
    }

}
