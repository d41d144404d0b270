/*
 * Lets the user enter and confirm a password, either after email sign-up or during password
 * recovery, with the mode taken from the sendSymbol extra. initView reads the launch extras and
 * picks titles and hints, and onCreate wires the back button, the submit button, password masking
 * and the field listeners. On submit the mode is mapped to a type, and the stored code and email
 * go to RequestPresenterHolder.verifyCode. The presenter replies through the DefaultView and
 * NoticeView callbacks: showNotice records a bound email and closes the screen, while showHint
 * clears the user, posts finish and logout events and opens MobileOperationActivity.
 */
package com.evtatra.main.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.auth.RequestPresenterHolder
import app.auth.WeakViewHolder
import app.listener.UserInfo
import app.log.ToastUtils
import app.view.DefaultView
import app.view.NoticeView
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySetPasswordBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import account.UserLogoutEvent
import model2.ActivityFinishEvent
import model2.FlaggedItem
import adapter.SetPasswordConfirmStateListener
import adapter.SetPasswordStateListener
import org.greenrobot.eventbus.EventBus

/*
 * 设置密码界面
 */
class SetPasswordActivity : BaseMVPActivity<ActivitySetPasswordBinding, WeakViewHolder>(), DefaultView, NoticeView {
    /**
     * This is only the starting value; when a launch intent is present, initView replaces it with
     * the extra, which defaults to 2.
     */
    var sendSymbol: Int = 1
    /**
     * Filled from the launch extras, and showNotice needs it to be non-null.
     */
    var email: String? = null
    var checkCode: String? = null
    var mobile: String? = null
    var countryCode: String? = null

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Opens the screen with no sendSymbol, so it reads as setting a password (2); a given
         * email rides along as the "email" extra.
         */
        @JvmStatic
        fun start(context: Context, email: String?) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("email", email)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): WeakViewHolder = RequestPresenterHolder()

    override fun inflateBinding(): ActivitySetPasswordBinding = ActivitySetPasswordBinding.inflate(layoutInflater)

    override fun initView() {
        val launchIntent = intent
        if (launchIntent != null) {
            // A missing extra gives 2; RegisterActivity passes its own sendSymbol here.
            sendSymbol = launchIntent.getIntExtra("sendSymbol", 2)
            launchIntent.getIntExtra("signupType", 0)
            email = launchIntent.getStringExtra("email")
            checkCode = launchIntent.getStringExtra("checkCode")
            mobile = launchIntent.getStringExtra("mobile")
            countryCode = launchIntent.getStringExtra("countryCode")
        }
        // Modes 1 and 5 get the new-password texts and 2 gets the sign-up texts; any other value
        // keeps the layout's own texts.
        when (sendSymbol) {
            1, 5 -> {
                // 找回密码
                binding!!.titleText.text =
                    resources.getText(R.string.forget_setting_new_password)
                binding!!.passwordInput.setmHintText(
                    resources.getText(R.string.forget_setting_password).toString()
                )
                binding!!.confirmInput.editText.hint =
                    resources.getText(R.string.forget_setting_re_enter_password)
                binding!!.submitText.text = resources.getText(R.string.moment_done)
            }

            2 -> {
                binding!!.titleText.text =
                    resources.getText(R.string.sign_up_set_password)
                binding!!.passwordInput.setmHintText(
                    resources.getText(R.string.sign_up_setting_password).toString()
                )
                binding!!.confirmInput.editText.hint =
                    resources.getText(R.string.sign_up_setting_re_enter_password)
                binding!!.submitText.text = resources.getText(R.string.sign_up_next_step)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.imageView.setOnClickListener {
            runOnUiThread {
                onBackPressed()
            }
        }

        binding!!.submitText.setOnClickListener {
            runOnUiThread {
                // baseSymbol and both keys start at 0 and null, which is what verifyCode receives
                // for any mode other than 1, 2 or 5.
                var baseSymbol = DEFAULT_CODE
                var keyEmail: String? = null
                var keyCode: String? = null
                when (sendSymbol) {
                    // Mode 1 sends type 1 and leaves the email null when it is empty, so an email
                    // of "" reaches the presenter as null.
                    1 -> {
                        // 重置密码
                        baseSymbol = 1
                        keyCode = checkCode
                        if (!email.isNullOrEmpty()) {
                            keyEmail = email
                        }
                    }

                    // Mode 5 shows the recovery texts from initView but is verified here as type
                    // 2, the same as sign-up, and its email is passed as it is, even when null.
                    2, 5 -> {
                        // 新用户注册
                        baseSymbol = 2
                        keyCode = checkCode
                        keyEmail = email
                    }
                }
                (presenter as RequestPresenterHolder).verifyCode(this, keyCode, keyEmail, baseSymbol)
            }
        }

        // 设置输入框密码格式
        binding!!.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // The text class combined with the password variation masks what is typed in both fields.
        binding!!.confirmInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

        // 确认按钮默认禁用
        Utils.updateButtonStatus(binding!!.submitText, false)

        // 设置输入监听器
        binding!!.passwordInput.setTextChangedListener(SetPasswordStateListener(this))
        binding!!.confirmInput.setTextChangedListener(SetPasswordConfirmStateListener(this))
    }

    override fun showProfile(user: UserBean) {
    }

    override fun showLoading() {

        if (isFinishing) {
            return
        }
        // The dialog is built lazily with this activity and kept in DialogHolder, so this screen
        // and others can show the same dialog until hideLoading clears it.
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
            // A finishing activity drops its own dialog so no other screen reuses it; it is
            // dismissed only while its window is still there.
            val dialog = DialogHolder.dialog
            if (dialog != null && DialogHolder.isBuiltWith(this)) {
                if (!isDestroyed) dialog.dismiss()
                DialogHolder.dialog = null
            }
            return
        }
        // When the screen is not finishing, a showing dialog is dismissed and cleared, and one
        // that is not showing stays stored for reuse.
        DialogHolder.dialog?.run {
            if (isShowing) {
                dismiss()
                // 清除dialog
                DialogHolder.dialog = null
            }
        }
    }

    override fun showAlert(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    override fun showDetail(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    override fun showInfo(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    /**
     * The msg argument is ignored, and the bind-success string is shown instead.
     */
    override fun showNotice(msg: String) {
        ToastUtils.showToastSafely(
            this, resources.getString(R.string.bind_successfully_toast)
        )
        // When no UserInfo exists, one is created from a null bean and registered, so the email
        // can be set on it.
        val info = UserInfo.instance ?: UserInfo().also {
            UserInfo.instance = it
            it.updateFromBean(null)
        }
        // email!! throws if no email extra was given, so this path needs the screen to have been
        // started with one.
        info.setEmail(1, email!!)
        // Other screens learn of the email through this event, and finish then closes this screen.
        EventBus.getDefault().post(FlaggedItem(1, email, true))
        finish()
    }

    override fun onRetry() {
        // Refocuses the password field and forces the keyboard up.
        val editText: View = binding!!.passwordInput.editText
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    override fun showHint(msg: String) {
        ToastUtils.showToastSafely(
            this,
            resources.getString(R.string.sign_up_setting_password_successfully)
        )
        // Only ensures that UserInfo.instance is set, which the non-null assertion on the next
        // line relies on; the value of the expression itself is not used.
        UserInfo.instance ?: UserInfo().also {
            UserInfo.instance = it
            it.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // The stored user is cleared first, so it is already empty when the finish and logout
        // events are posted.
        userInfo.clear()
        EventBus.getDefault().post(ActivityFinishEvent())
        EventBus.getDefault().post(UserLogoutEvent())
        // Opens MobileOperationActivity with mobileType 0 and then closes this screen.
        val intent = Intent(this, MobileOperationActivity::class.java).apply {
            putExtra("mobileType", 0)
        }
        startActivity(intent)
        finish()
    }

}
