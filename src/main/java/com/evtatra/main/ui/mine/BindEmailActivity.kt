/*
 * Binds an email address to the account or unbinds the bound one. start picks the mode from
 * whether user info holds an email and passes it as the "bindState" extra, and initView sets the
 * texts, sendType and field focus for that mode. onCreate wires click dispatchers and text
 * watchers, and the submit button starts disabled. The LoginPresenter answers through the view
 * callbacks. showSuccess starts a one-second ticker, showNotice finishes the screen, and showFail
 * either opens SetPasswordActivity with the code and address or, when unbinding, calls
 * loginByAccount with the code. onDestroy disposes the ticker.
 */
package com.evtatra.main.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.ui.click.ClickDispatcher
import app.ui.click.ViewClickDispatcher
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityBindEmailBinding
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import app.ui.dialog.BindEmailAddressWatcher
import app.ui.dialog.BindEmailCodeWatcher
import app.ui.dialog.SendCodeCountdownTick
import app.explore.listeners.ClickDispatcher as ExploreClickDispatcher
import app.imageviewer.DispatchConsumer
import app.listener.UserInfo
import app.log.ToastUtils
import model2.FlaggedItem
import app.auth.LoginPresenter
import app.auth.WeakViewHolder
import io.reactivex.disposables.Disposable
import app.view.NoticeView
import app.view.ToastView
import java.util.concurrent.TimeUnit

class BindEmailActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), ToastView, NoticeView {
    companion object {
        const val BIND_STATE_BIND = 0
        const val BIND_STATE_UNBIND = 1

        /**
         * Opens the screen in the mode the signed-in account calls for: binding while no email
         * is bound, unbinding the bound address otherwise.
         */
        @JvmStatic
        fun start(context: Context) {
            if (UserInfo.instance == null) {
                val newInfo = UserInfo()
                UserInfo.instance = newInfo
                newInfo.updateFromBean(null)
            }
            // TextUtils.isEmpty counts both null and "" as empty, so an account without an email
            // opens in BIND_STATE_BIND (0) and any other opens in BIND_STATE_UNBIND (1).
            val bindState = if (TextUtils.isEmpty(UserInfo.instance!!.email)) BIND_STATE_BIND else BIND_STATE_UNBIND
            val intent = Intent(context, BindEmailActivity::class.java)
            intent.putExtra("bindState", bindState)
            context.startActivity(intent)
        }
    }

    /**
     * initView overwrites this with 2 in bind mode and 6 in unbind mode.
     */
    var sendType = 2

    /**
     * Set to true by showSuccess; nothing in this class resets it.
     */
    var codeSent = false
    var bindState = BIND_STATE_BIND
    var countdownSeconds = 60
    /**
     * Kept so that onDestroy can dispose the interval started by showSuccess.
     */
    var countDownSubscription: Disposable? = null

    override fun initView() {
        // A missing extra reads as 0, which is bind mode; values other than 0 or 1 match neither
        // branch and leave the defaults and the layout's own texts.
        bindState = intent?.getIntExtra("bindState", 0)!!
        if (bindState == BIND_STATE_BIND) {
            viewBinding.hintText.text = resources.getString(R.string.mine_bind_email_title)
            viewBinding.actionText.text = resources.getString(R.string.sign_up_next_step)
            sendType = 2
        } else if (bindState == BIND_STATE_UNBIND) {
            viewBinding.hintText.text = resources.getString(R.string.mine_unbind_email_title)
            viewBinding.actionText.text = resources.getString(R.string.moment_done)
            sendType = 6
            // Unbind mode shows the bound address without letting it be edited: the field loses
            // focus, and with TYPE_NULL no keyboard input reaches it, so only the code field takes
            // focus.
            val emailUI = viewBinding.emailInput.editText
            // The shared user info is created and filled lazily on first use
            if (UserInfo.instance == null) {
                val newInfo = UserInfo()
                UserInfo.instance = newInfo
                newInfo.updateFromBean(null)
            }
            val userInfo = UserInfo.instance!!
            // The bound address is shown read-only; only the code can be typed
            emailUI.setText(userInfo.email)
            emailUI.clearFocus()
            emailUI.isFocusableInTouchMode = false
            emailUI.isFocusable = false
            emailUI.inputType = InputType.TYPE_NULL
            val codeUI = viewBinding.codeInput.getEditText()
            codeUI.isFocusableInTouchMode = true
            codeUI.isFocusable = true
            codeUI.requestFocus()
        }
    }

    /**
     * Only bind mode reacts here: it makes the email field focusable again and forces the soft
     * keyboard onto it so the address can be edited.
     */
    override fun onRetry() {
        if (bindState == BIND_STATE_BIND) {
            val emailUI = viewBinding.emailInput.editText
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            emailUI.isFocusable = true
            emailUI.isFocusableInTouchMode = true
            emailUI.requestFocus()
            imm.showSoftInput(emailUI, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * In unbind mode, it clears the stored email with setEmail(0, "") and posts a FlaggedItem on
     * the default EventBus before closing. In bind mode, it only closes the screen.
     */
    override fun showNotice(msg: String) {
        if (bindState == BIND_STATE_UNBIND) {
            ToastUtils.showToast(this, resources.getString(R.string.unbind_successfully_toast))
            if (UserInfo.instance == null) {
                val newInfo = UserInfo()
                UserInfo.instance = newInfo
                newInfo.updateFromBean(null)
            }
            val userInfo = UserInfo.instance!!
            userInfo.setEmail(0, "")
            org.greenrobot.eventbus.EventBus.getDefault().post(FlaggedItem(1, "", false))
        }
        finish()
    }

    /**
     * showRetry, showDetail and showEmpty all just toast the message they receive.
     */
    override fun showRetry(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun showDetail(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun showEmpty(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    /**
     * Both branches read the inputs trimmed. Bind mode hands the code and address to
     * SetPasswordActivity with sendSymbol 5 and signupType 0 and then closes this screen; unbind
     * mode stays open and calls the presenter.
     */
    override fun showFail(msg: String) {
        if (bindState == BIND_STATE_BIND) {
            val code = viewBinding.codeInput.getEdiTextString().trim()
            val address = viewBinding.emailInput.ediTextString.trim()
            val intent = Intent(this@BindEmailActivity, SetPasswordActivity::class.java)
            intent.putExtra("checkCode", code)
            intent.putExtra("email", address)
            intent.putExtra("sendSymbol", 5)
            intent.putExtra("signupType", 0)
            startActivity(intent)
            finish()
        } else if (bindState == BIND_STATE_UNBIND) {
            // The cast holds because createPresenter returns a LoginPresenter; it throws if
            // presenter is still null.
            val presenter = this.presenter!! as LoginPresenter
            val code = viewBinding.codeInput.getEdiTextString().trim()
            presenter.loginByAccount(
                1,
                "",
                code,
                null
            )
        }
    }

    override fun shouldShowMusicWidget(): Boolean {
        return false
    }

    /**
     * Observable.interval emits 0, 1, 2 and so on, one each second, on RxJava's computation
     * scheduler. observeOn moves each tick to the main thread before the DispatchConsumer passes
     * it to a SendCodeCountdownTick that holds this activity.
     */
    override fun showSuccess(msg: String) {
        ToastUtils.showToast(this, resources.getString(R.string.login_code_send_toast))
        codeSent = true
        // Ticks once per second on the main thread to drive the resend countdown
        countDownSubscription = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                DispatchConsumer(
                    5,
                    SendCodeCountdownTick(
                        this
                    )
                )
            )
    }

    /**
     * Enables or disables the action text, the screen's submit control, through
     * Utils.updateButtonStatus.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        Utils.updateButtonStatus(viewBinding.actionText, enabled)
    }

    override fun createPresenter(): WeakViewHolder {
        return LoginPresenter()
    }

    /**
     * viewBinding is only read after super.onCreate returns, because its getter throws while
     * binding is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.iconView.setOnClickListener(ClickDispatcher(this, 17))
        viewBinding.actionText.setOnClickListener(ViewClickDispatcher(this, 19))
        viewBinding.codeInput.getSendButton().setOnClickListener(
            ExploreClickDispatcher(
                this,
                22
            )
        )
        viewBinding.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Submit starts disabled until something calls setSubmitEnabled(true).
        setSubmitEnabled(false)
        // Each watcher gets this activity, so it can react to typing in its field.
        viewBinding.emailInput.setTextChangedListener(BindEmailCodeWatcher(this))
        viewBinding.codeInput.setTextChangedListener(BindEmailAddressWatcher(this))
    }

    /**
     * Disposing stops the ticker, so no more ticks reach the activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownSubscription != null) {
            if (!countDownSubscription!!.isDisposed) {
                countDownSubscription!!.dispose()
                countDownSubscription = null
            }
        }
    }

    /**
     * DialogHolder.dialog is shared outside this activity; it is dismissed and cleared only when
     * it is showing, and nothing happens while the activity is finishing.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog != null) {
                if (DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }

    override fun showLoading() {
        if (!isFinishing) {
            // An existing shared dialog is reused; otherwise a new one is built with no message.
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * Supplies the binding that the viewBinding getter casts back to ActivityBindEmailBinding.
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityBindEmailBinding.inflate(layoutInflater)
    }

    /**
     * Throws if binding is null or is not an ActivityBindEmailBinding.
     */
    val viewBinding: ActivityBindEmailBinding
        get() = binding!! as ActivityBindEmailBinding

}
