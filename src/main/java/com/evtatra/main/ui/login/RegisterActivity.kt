/*
 * Runs the email sign-up step: the user types an email, asks for a code, ticks the privacy box and
 * submits the code. Clicks go to a LoginPresenter, which answers through the ToastView callbacks
 * below. showSuccess marks the code as sent, focuses the code field and starts a one-second
 * countdown, and showFail hands the typed email and code to SetPasswordActivity. The loading
 * dialog lives in DialogHolder and is shared, so showLoading and hideLoading create, reuse or drop
 * it depending on whether this screen is finishing. The countdown subscription is disposed in
 * onDestroy.
 */
package com.evtatra.main.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.auth.LoginPresenter
import app.auth.WeakViewHolder
import app.view.ToastView
import app.log.ToastUtils
import adapter.RegisterButtonStateListener
import adapter.RegisterCountdownTick
import adapter.RegisterInputStateListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/*
 * 注册界面
 */
class RegisterActivity : BaseMVPActivity<ActivityRegisterBinding, WeakViewHolder>(), ToastView {
    /**
     * Set only by the agreement checkbox and mirrors its current state.
     */
    var isPrivacyChecked = false
    /**
     * Becomes true once showSuccess runs and is not reset in this class; the checkbox handler
     * needs it before it enables the register button.
     */
    var isCodeSend = false
    /**
     * Holds the countdown subscription from showSuccess so onDestroy can stop it.
     */
    var disposable: Disposable? = null
    /**
     * Forwarded to SetPasswordActivity as sendSymbol, where 2 selects the sign-up texts and a
     * verifyCode call of type 2.
     */
    var sendSymbol: Int = 2
    var totalTime = 60

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initView() {
        // Reset to 2 whenever initView runs, so showFail forwards the sign-up mode unless the
        // field is changed later.
        sendSymbol = 2
    }

    override fun createPresenter(): WeakViewHolder = LoginPresenter()

    override fun inflateBinding(): ActivityRegisterBinding = ActivityRegisterBinding.inflate(layoutInflater)

    override fun initData() {
        binding!!.imageView.setOnClickListener {
            runOnUiThread {
                onBackPressed()
            }
        }

        binding!!.titleText.text = resources.getText(R.string.sign_up_with_email)

        // 设置输入限制
        Utils.emailAddressFilter(binding!!.phoneInput.editText)
        // The email field gets Utils.emailAddressFilter above, while the code field only takes
        // number input.
        binding!!.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER)

        // 设置文本监听器
        binding!!.phoneInput.setTextChangedListener(RegisterButtonStateListener(this))
        binding!!.codeInput.setTextChangedListener(RegisterInputStateListener(this))

        // 设置发送验证码按钮
        binding!!.codeInput.getSendButton().setOnClickListener {
            // For the code request the email is only trimmed and keeps its typed case; the
            // register click below also lowercases it.
            runOnUiThread {
                (presenter as LoginPresenter).sendEmailRegisterCode(
                    this, binding!!.phoneInput.ediTextString.trim()
                )
            }
        }

        // 设置注册按钮
        binding!!.registerButton.setOnClickListener {
            runOnUiThread {
                (presenter as LoginPresenter).validateCode(
                    this,
                    binding!!.phoneInput.ediTextString.lowercase(Locale.getDefault()).trim(),
                    binding!!.codeInput.getEdiTextString()
                )
            }
        }

        // 设置隐私政策文本
        binding!!.subtitleText.text = Utils.privacyText(
            this,
            resources.getString(R.string.sign_up_privacy_policy_message),
            resources.getString(R.string.sign_up_policy),
            resources.getString(R.string.sign_up_privacy),
            true,
            MmkvStore.getInt("KEY_THEME") == 1
        )
        // The transparent highlight hides the press colour on the privacy links, and
        // LinkMovementMethod on the next line makes their spans clickable.
        binding!!.subtitleText.highlightColor = Color.TRANSPARENT
        binding!!.subtitleText.movementMethod = LinkMovementMethod.getInstance()

        // 设置隐私政策复选框
        binding!!.agreementCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            isPrivacyChecked = isChecked
            // The button is enabled only when all three hold: a code was sent, the box is ticked
            // and the email passes validation. For example, unticking the box after a code was
            // sent disables it again.
            if (isCodeSend && isChecked && Utils.validateEmailAddress(
                    binding!!.phoneInput.editText
                )
            ) {
                runOnUiThread {
                    Utils.updateButtonStatus(binding!!.registerButton, true)
                }
            } else {
                runOnUiThread {
                    Utils.updateButtonStatus(binding!!.registerButton, false)
                }
            }
        }
        // Starts disabled, because no code has been sent at this point.
        Utils.updateButtonStatus(binding!!.registerButton, false)
    }

    override fun showLoading() {

        // A finishing screen shows no dialog, since its window is going away.
        if (isFinishing) {
            return
        }
        // The dialog is built once with this activity and stored in DialogHolder, so later calls
        // from this or another screen show that same instance until hideLoading clears it.
        if (DialogHolder.dialog == null) {
            val builder = LoadingDialog.Builder(this)
            builder.setMessage(null)
            val dialog = builder.create(false, false)
            DialogHolder.dialog = dialog
        }
        DialogHolder.dialog!!.show()
    }

    override fun hideLoading() {

        if (isFinishing) {
            // A finishing activity's own dialog is dropped so it is not reused; it is dismissed
            // only while its window is still there.
            val dialog = DialogHolder.dialog
            if (dialog != null && DialogHolder.isBuiltWith(this)) {
                if (!isDestroyed) dialog.dismiss()
                DialogHolder.dialog = null
            }
            return
        }
        // Outside the finishing path the shared dialog is dismissed and cleared only if it is
        // showing; a hidden one stays stored for showLoading to reuse.
        DialogHolder.dialog?.run {
            if (isShowing) {
                dismiss()
                // 清除dialog
                DialogHolder.dialog = null
            }
        }
    }

    override fun showRetry(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    override fun showEmpty(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    override fun onRetry() {
        // Puts focus back on the email field and forces the soft keyboard up so the user can
        // retype.
        val editText: View = binding!!.phoneInput.editText
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * The msg argument is ignored, and the toast always uses the code-sent string.
     */
    override fun showSuccess(msg: String) {
        ToastUtils.showToastSafely(
            this, resources.getString(R.string.login_code_send_toast)
        )
        val editText: View = binding!!.codeInput.getEditText()
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        isCodeSend = true
        // 启动倒计时
        val interval = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        val countdownTick = RegisterCountdownTick(this)
        // Each tick's count goes to the countdown handler, and the subscription runs until it is
        // disposed.
        disposable = interval.subscribe { countdownTick(it) }
    }

    override fun showFail(msg: String) {
        // Passes the raw code, the trimmed email, the current sendSymbol and signupType 0 to
        // SetPasswordActivity, which reads them in its initView.
        val checkCode = binding!!.codeInput.getEdiTextString()
        val email = binding!!.phoneInput.ediTextString.trim()
        val symbol = sendSymbol
        val intent = Intent(this, SetPasswordActivity::class.java).apply {
            putExtra("checkCode", checkCode)
            putExtra("email", email)
            putExtra("sendSymbol", symbol)
            putExtra("signupType", 0)
        }
        startActivity(intent)
    }

    override fun shouldShowMusicWidget(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops further ticks from reaching this screen's views after it is
        // destroyed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }
}
