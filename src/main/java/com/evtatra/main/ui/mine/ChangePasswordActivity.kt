/*
 * Screen where the user changes the password: three masked inputs, each with its own text watcher,
 * and click listeners on the icon, submit button and forgotten-password link. Submit is given a
 * false status at start. As a DefaultView, the activity implements showHint, showAlert,
 * showLoading, hideLoading and onRetry for the RequestPresenterHolder returned by createPresenter.
 * showHint ends the session by clearing the stored and in-memory token, posting finish and logout
 * events, and opening MobileOperationActivity. The loading dialog lives in the shared
 * DialogHolder.dialog, so showLoading and hideLoading act on one instance across calls.
 */
package com.evtatra.main.ui.mine

import app.listener.UserInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.auth.RequestPresenterHolder
import app.auth.WeakViewHolder
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickHandler
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityChangePasswordBinding
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.Utils
import app.view.DefaultView
import org.greenrobot.eventbus.EventBus
import app.ui.listener.DispatchClickListener
import account.UserLogoutEvent
import app.log.ToastUtils
import model2.ActivityFinishEvent
import app.ui.dialog.NewPasswordConfirmWatcher
import app.ui.dialog.OldPasswordConfirmWatcher
import app.ui.dialog.OldPasswordNewPasswordWatcher

class ChangePasswordActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(),
    DefaultView {

    /**
     * Casts the base class's binding; throws NullPointerException while it is null and
     * ClassCastException if it is not an ActivityChangePasswordBinding, the type inflateBinding
     * returns.
     */
    val viewBinding: ActivityChangePasswordBinding
        get() = binding!! as ActivityChangePasswordBinding

    /**
     * Success path: a fixed success toast, then logout and a jump to MobileOperationActivity
     * before this screen finishes.
     */
    override fun showHint(msg: String) {
        ToastUtils.showToastSafely(this@ChangePasswordActivity, resources.getString(R.string.mine_account_manage_change_password_successfully))
        // Creates an empty UserInfo when none exists, so the !! below cannot throw.
        if (UserInfo.instance == null) {
            val created = UserInfo()
            UserInfo.instance = created
            created.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // Log out: drop the saved token
        MmkvStore.remove("UserInfo.KEY_USER_TOKEN")
        // The in-memory token is cleared too, so neither the stored nor the held token survives.
        userInfo.token = null
        EventBus.getDefault().post(ActivityFinishEvent())
        EventBus.getDefault().post(UserLogoutEvent())
        val intent = Intent(this, MobileOperationActivity::class.java)
        // DEFAULT_MODE is 0, sent under the key mobileType.
        intent.putExtra("mobileType", DEFAULT_MODE)
        startActivity(intent)
        finish()
    }

    override fun initView() {
    }

    override fun showAlert(errorMsg: String) {
        ToastUtils.showToastSafely(this@ChangePasswordActivity, errorMsg)
    }

    /**
     * All three fields use TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD, so typed characters
     * are masked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.oldPasswordInput.setInputType(
            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
        )
        viewBinding.newPasswordInput.setInputType(
            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
        )
        viewBinding.confirmPasswordInput.setInputType(
            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
        )
        viewBinding.iconView.setOnClickListener(ClickHandler(this, 23))
        viewBinding.submitButton.setOnClickListener(ClickDispatchListener(this, 26))
        viewBinding.forgottenPsd.setOnClickListener(DispatchClickListener(this, 20))
        viewBinding.oldPasswordInput.setTextChangedListener(NewPasswordConfirmWatcher(this))
        viewBinding.newPasswordInput.setTextChangedListener(OldPasswordConfirmWatcher(this))
        viewBinding.confirmPasswordInput.setTextChangedListener(OldPasswordNewPasswordWatcher(this))
        Utils.updateButtonStatus(viewBinding.submitButton, false)
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    /**
     * Sends the user back to the old-password field. The field is made focusable first because
     * requestFocus does nothing on an unfocusable view. The soft keyboard is then shown with
     * SHOW_FORCED.
     */
    override fun onRetry() {
        val editText: View = viewBinding.oldPasswordInput.editText
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    public override fun createPresenter() : WeakViewHolder {
        return RequestPresenterHolder()
    }

    override fun hideLoading() {
        // Dismisses the shared DialogHolder dialog and clears it, so the next showLoading() builds
        // a new one. Nothing happens while finishing.
        if (!isFinishing && DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    override fun shouldShowMusicWidget(): Boolean {
        return false
    }

    /**
     * Reuses the held dialog if one exists, so repeated calls show one dialog instead of stacking
     * new ones; a new dialog is built with a null message.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    companion object {
        /**
         * Value sent as the mobileType extra when showHint opens MobileOperationActivity.
         */
        const val DEFAULT_MODE: Int = 0
    }
}
