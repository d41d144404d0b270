/*
 * Shows the email and password sign-in screen, checks the input locally and posts it as JSON to
 * the emailLoginV2 endpoint through the RequestPresenterHolder presenter. onCreate wires the
 * buttons and the editor action to listener classes, sets up the password field and the
 * privacy-policy link text, and starts with the login button disabled. attemptLogin runs its
 * checks in a fixed order and shows a toast for the first one that fails. When a UserBean arrives
 * in showUserInfo, the user either goes on to MobileOperationActivity to bind a phone, or is
 * stored and the screen closes. A static pendingLoginAction lets other code run an action when
 * this screen closes.
 */
package com.evtatra.main.ui.login

import app.listener.UserInfo
import adapter.LoginButtonStateListener
import adapter.LoginPasswordStateListener
import adapter.LoginShowPasswordListener
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import app.api.AccountRepository
import app.api.UserApi
import app.ui.click.ClickActionListener
import app.ui.click.ClickHandler
import app.ui.click.ViewClickDispatcher
import com.alibaba.fastjson.JSON
import app.util.AppFlags
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLoginBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.Utils
import app.ui.listener.DispatchEditorListener
import app.host.OssConfigCallback
import app.launch.AppLaunchHelper
import app.explore.listeners.ClickDispatcher
import app.log.AnimUtil
import app.log.Logger
import app.log.ToastUtils
import app.auth.LoginCallback
import app.auth.WeakViewHolder
import app.auth.RequestPresenterHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.callback.LoadListenerCallback
import app.view.UserInfoView
import java.util.regex.Matcher
import java.util.regex.Pattern

class LoginActivity : BaseMVPActivity<ActivityLoginBinding, WeakViewHolder>(), UserInfoView {

    /**
     * attemptLogin checks this last and sends no request while it is false; it starts false on
     * each new screen.
     */
    var agreedToPolicy: Boolean = false

    override fun showToast(message: String) {
        ToastUtils.showToastSafely(this, message)
    }

    override fun createPresenter(): WeakViewHolder {
        return RequestPresenterHolder()
    }

    override fun inflateBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.loginButton.setOnClickListener(ViewClickDispatcher(this, 16))
        binding!!.imageView.setOnClickListener(ClickActionListener(this, 22))
        binding!!.registerText.setOnClickListener(ClickHandler(this, 20))
        binding!!.forgetText.setOnClickListener(ClickDispatcher(this, 19))

        // Combining TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD masks the typed characters.
        binding!!.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        Utils.emailAddressFilter(binding!!.phoneInput.editText)
        binding!!.passwordInput.editText.setLines(1)
        // IME_ACTION_DONE puts a Done key on the keyboard, and the editor listener set next
        // receives that action.
        binding!!.passwordInput.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding!!.passwordInput.editText.setOnEditorActionListener(DispatchEditorListener(this, 1))
        // getInt can return null, so the null check comes first; only a stored 1 picks the
        // light-theme text, and any other value or none uses the default.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            binding!!.registerText.text = HtmlCompat.fromHtml(resources.getString(R.string.sign_up_guide_light), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding!!.registerText.text = HtmlCompat.fromHtml(resources.getString(R.string.sign_up_guide), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        Utils.updateButtonStatus(binding!!.loginButton, false)
        binding!!.phoneInput.setTextChangedListener(LoginButtonStateListener(this))
        binding!!.passwordInput.setTextChangedListener(LoginPasswordStateListener(this))
        binding!!.linkText.text = buildPrivacyText()
        // A transparent highlight stops a tapped span from flashing a background color, and
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        binding!!.linkText.highlightColor = Color.TRANSPARENT
        binding!!.linkText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.agreementCheck.setOnCheckedChangeListener(LoginShowPasswordListener(this))
        binding!!.linkText.text = buildPrivacyText()

        AppFlags.isBlockHandling = false
        BaseApplication.launchCount = 0
        binding!!.titleText.setOnClickListener(PageClickListener(this, 25))
    }

    /**
     * Order of checks: button clickable, account not blank, account shaped like an email, password
     * not empty, password of 8 to 16 allowed characters, then privacy box ticked. Each failing
     * check except the first shows its own toast and stops. Only after all of them pass does it
     * show the loading dialog and post the email and password.
     */
    fun attemptLogin() {
        binding!!.phoneInput.clearFocus()
        binding!!.passwordInput.clearFocus()
        // Returns quietly, without a toast, while the login button is not clickable.
        if (!binding!!.loginButton.isClickable) {
            return
        }
        if (binding!!.phoneInput.ediTextString.trim().isEmpty()) {
            val tipInfo = resources.getString(R.string.login_account_error_msg)
            ToastUtils.showToastSafely(this, tipInfo)
            return
        }
        val account = binding!!.phoneInput.ediTextString.trim()
        val matcher: Matcher = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(account)
        if (!matcher.matches()) {
            val checkAccountTip = resources.getString(R.string.login_check_account_error_msg)
            ToastUtils.showToastSafely(this, checkAccountTip)
            return
        }
        if (binding!!.passwordInput.ediTextString.isEmpty()) {
            val tipInfo = resources.getString(R.string.login_password_error_msg)
            ToastUtils.showToastSafely(this, tipInfo)
            return
        }

        val password = binding!!.passwordInput.ediTextString
        // Allows 8 to 16 characters, each a letter, digit or underscore, or one of the listed
        // symbols. abc12345 passes, abc123 is too short, and any space fails. So the untrimmed
        // text checked here equals the trimmed copy sent later.
        val passwordRules = "^([\\w“~@#$^”]){8,16}$"
        if (!Pattern.matches(passwordRules, password)) {
            val checkPasswordTip = resources.getString(R.string.login_check_password_error_msg)
            ToastUtils.showToastSafely(this, checkPasswordTip)
            return
        }

        // The privacy box must be ticked before logging in
        if (!agreedToPolicy) {
            val tipToast = resources.getString(R.string.sign_up_tick_box)
            ToastUtils.showToastSafely(this, tipToast)
            AnimUtil.shake(binding!!.linkText)
            return
        }
        // A null presenter gives null here, and then nothing is sent.
        val requestPresenter = presenter as RequestPresenterHolder?
        requestPresenter?.run {
            val account = binding!!.phoneInput.ediTextString.trim()
            val password = binding!!.passwordInput.ediTextString.trim()
            // With no attached view, no loading dialog appears and no request goes out.
            val view = getView()
            view?.run {
                showLoading()
                // The presenter's view is handed to LoginCallback, which is wrapped in
                // LoadListenerCallback, and the response is parsed as a UserBean.
                val loginCallback = LoginCallback(this)
                val client = AccountRepository.getInstance()
                val callback = LoadListenerCallback(loginCallback)
                val api = client.create(UserApi::class.java)
                // The body is {"email":...,"password":...}, sent with a UTF-8 JSON media type.
                val params = hashMapOf("email" to account, "password" to password)
                val json = JSON.toJSONString(params)
                client.requestWithStringCallback(
                    api.emailLoginV2(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                    callback,
                    UserBean::class.java
                )
            }
        }
    }

    /**
     * Uses the same light-theme rule as onCreate: only a stored theme value of 1 counts as light.
     */
    fun buildPrivacyText(): SpannableStringBuilder {
        val message = resources.getString(R.string.login_privacy_message)
        val policy = resources.getString(R.string.sign_up_policy)
        val privacy = resources.getString(R.string.sign_up_privacy)
        val theme = MmkvStore.getInt("KEY_THEME")
        val lightTheme = theme != null && theme == 1
        return Utils.privacyText(this, message, policy, privacy, true, lightTheme)
    }

    /**
     * The dialog is kept in the shared DialogHolder, so it is built once and reused until
     * hideLoading clears it. A finishing activity shows nothing.
     */
    override fun showLoading() {
        if (this.isFinishing) {
            return
        }
        if (DialogHolder.dialog == null) {
            val dialogBuilder = LoadingDialog.Builder(this).apply {
                message = null
            }
            DialogHolder.dialog = dialogBuilder.create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    override fun hideLoading() {
        if (this.isFinishing) {
            return
        }
        // Only a dialog that is showing gets dismissed and dropped; one that exists but is hidden
        // stays in DialogHolder for the next showLoading.
        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    /**
     * Makes the email field focusable again, focuses it and forces the soft keyboard open.
     */
    override fun onRetry() {
        val emailInput = binding!!.phoneInput
        val text = emailInput.editText
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        text.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        imm.showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }

    /**
     * A bindMobile of 0 opens MobileOperationActivity in mode 9 and leaves this screen open. Any
     * other value stores the user in UserInfo, shows the success toast, posts the startup events
     * and closes.
     */
    override fun showUserInfo(userBean: UserBean) {
        // Setting isVersionChecked back to false lets the next mode 0 phone screen run its version
        // check again.
        AppFlags.isVersionChecked = false
        AccountRepository.getInstance().getOssConfig(OssConfigCallback())

        if (userBean.bindMobile == 0) {
            // The trimmed email and password travel as extras because mode 9 sends them in its
            // registration request.
            val email = binding!!.phoneInput.ediTextString.trim()
            val password = binding!!.passwordInput.ediTextString.trim()
            val intent = Intent(this, MobileOperationActivity::class.java)
            intent.putExtra("mobileType", 9)
            intent.putExtra("email", email)
            intent.putExtra("password", password)
            startActivity(intent)
        } else {
            // When no UserInfo exists yet, a new one is created and reset with a null bean before
            // the real bean is applied.
            if (UserInfo.instance == null) {
                UserInfo.instance = UserInfo()
                UserInfo.instance!!.updateFromBean(null)
            }
            UserInfo.instance!!.updateFromBean(userBean)
            Utils.loginSuccessToast(userBean, this)
            Logger.info("isTokenInvalidate:" + AppFlags.isTokenInvalidate)
            AppLaunchHelper.postStartupEvents(this)
            finish()
        }
    }

    override fun shouldShowMusicWidget(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The action waiting on this sign-in runs once the screen closes; it checks for itself
        // whether the user is now signed in.
        if (isChangingConfigurations) {
            // A configuration change recreates the activity, so the action stays waiting for the
            // new instance's onDestroy.
            return
        }
        // The field is cleared before the action runs, so it runs at most once. If the action
        // calls toLogin again, the new action it sets is kept.
        val action = pendingLoginAction
        pendingLoginAction = null
        action?.invoke()
    }

    companion object {
        const val defaultValue = 0

        /**
         * Static, so it outlives any single screen instance. It holds only one action, and a
         * second toLogin before the screen closes replaces the first.
         */
        private var pendingLoginAction: (() -> Unit)? = null

        /**
         * Runs loggedIn at once when the user is signed in. Otherwise opens this screen and runs
         * afterLogin when it closes.
         */
        @JvmStatic
        fun toLogin(afterLogin: () -> Unit, loggedIn: () -> Unit) {
            if (UserInfo.SingletonHolder.getInstance().hasToken()) {
                loggedIn()
                return
            }
            pendingLoginAction = afterLogin
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start the screen from it.
            val context = BaseApplication.instance
            context.startActivity(
                Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
