/*
 * Screen with two actions. Back only finishes this activity. Confirm posts a finish event and a
 * logout event on the default EventBus, then opens MobileOperationActivity and finishes. Loading
 * state uses the shared DialogHolder dialog, as on the other screens.
 */
package com.evtatra.main.ui.mine

import account.UserLogoutEvent
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountCancelResultBinding
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import model2.ActivityFinishEvent
import app.auth.AccountApiPresenterHolder
import app.auth.WeakViewHolder
import org.greenrobot.eventbus.EventBus

class AccountCancelResultActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {

    override fun createPresenter(): WeakViewHolder {
        return AccountApiPresenterHolder()
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityAccountCancelResultBinding.inflate(layoutInflater)
    }

    /**
     * The back button posts no events; only confirm triggers the event and navigation sequence.
     */
    override fun initData() {
        (binding!! as ActivityAccountCancelResultBinding).backBtn.setOnClickListener { _ -> finish() }
        (binding!! as ActivityAccountCancelResultBinding).confirmView.setOnClickListener {
                goToMobileOperation()
            }
    }

    override fun showLoading() {
        if (!isFinishing) {
            // If no dialog is stored, a new non-cancelable one is created with this activity, and
            // later screens may reuse it.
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
            // The stored dialog is released only when it was showing. A hidden one stays for the
            // next showLoading call.
            if (DialogHolder.dialog != null) {
                if (DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }

    /**
     * ActivityFinishEvent is passed to EventBus.getDefault().post before UserLogoutEvent. MobileOperationActivity is
     * then opened with mobileType 0, and this screen finishes so back does not return here.
     */
    fun goToMobileOperation() {
        // Subscribers using EventBus's default posting mode run inside these post calls, so they
        // finish before the intent below is started.
        EventBus.getDefault().post(ActivityFinishEvent())
        EventBus.getDefault().post(UserLogoutEvent())
        val intent = Intent(this, MobileOperationActivity::class.java)
        // The mode is passed as an Int extra under the key mobileType.
        intent.putExtra("mobileType", 0)
        startActivity(intent)
        finish()
    }

}
