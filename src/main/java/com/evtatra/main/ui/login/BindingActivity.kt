/*
 * Links a mobile, WeChat or Facebook login to an email account, or hands off to phone binding or
 * the normal login screen. getIntentExtra reads the login type, country code and union id from the
 * launching intent and builds the header message from them. The confirm button validates input
 * through BindingPresenter, then opens a shared loading dialog and sends a bind request with these
 * fields. The area code can change later through an EventBus event from the country picker.
 * onLoginSuccess stores the returned user in the shared UserInfo, then either just closes or opens
 * HomeActivity.
 */
package com.evtatra.main.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.listener.UserInfo
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountBindingBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import app.ui.style.ViewStyler
import model2.ContentInfo
import jb.BindingContract
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import r9.BindingPresenter
import app.auth.WeakViewHolder
import app.image.ImageLoader
import app.log.Logger
import app.log.ToastUtils

class BindingActivity : BaseMVPActivity<ActivityAccountBindingBinding, WeakViewHolder>(), BindingContract {

    private var bindingLabel: String? = null
    /**
     * Starts at DEFAULT_VALUE (0), which matches no case in the label mapping, so the label
     * becomes empty.
     */
    private var loginType = DEFAULT_VALUE
    private var countryCode: String? = null
    private var unionId: String? = null
    /**
     * Sent as the first argument of bindRequest; choosing the email option resets it to 0.
     */
    private var loginFlag = 0

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
        // getIntExtra returns the default 0 when the extra is missing.
        loginType = intent?.getIntExtra("loginType", DEFAULT_VALUE)!!
        intent?.getStringExtra("mobile")
        // Both a missing and an empty extra fall back to "86", so the area code sent with the bind
        // request is never null.
        countryCode = if (TextUtils.isEmpty(intent?.getStringExtra("countryCode"))) {
            "86"
        } else {
            intent?.getStringExtra("countryCode")
        }
        unionId = intent?.getStringExtra("unionid")

        // 2, 3 and 4 select the mobile, WeChat and Facebook labels; any other type gives "".
        bindingLabel = when (loginType) {
            2 -> {
                resources.getString(R.string.binding_account_mobile)
            }
            3 -> {
                resources.getString(R.string.binding_account_wechat)
            }
            4 -> {
                resources.getString(R.string.binding_account_facebook)
            }
            else -> {
                ""
            }
        }

        // The label fills the placeholder in the message format, so an unmatched type leaves that
        // slot blank.
        binding.messageView.text =
            String.format(resources.getString(R.string.sign_in_binding_account_message), bindingLabel)

        // The password variation masks the typed characters.
        binding.accountBindingPasswordTv.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )

        // 邮箱输入过滤
        Utils.emailAddressFilter(binding.accountBindingEmailTv.editText)

    }

    override fun inflateBinding(): ActivityAccountBindingBinding = ActivityAccountBindingBinding.inflate(layoutInflater)
    override fun createPresenter(): WeakViewHolder = BindingPresenter()

    private val mPresenter: BindingPresenter
        get() = presenter as BindingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 返回按钮
        binding.backBtn.setOnClickListener {
            finish()
        }
        // 登陆按钮监听
        binding.confirmButton.setOnClickListener {
            val email = binding.accountBindingEmailTv.editText?.text.toString()
            val password = binding.accountBindingPasswordTv.editText?.text.toString()

            // checkBoolean is read straight after checkUserInput with the same email and password;
            // the request is sent only when it returns true.
            mPresenter.checkUserInput(email, password)
            if (mPresenter.checkBoolean()) {
                loginRequest(email, password)
            }
        }
        // 已有绑定会员，立即登陆
        binding.signUpView.setOnClickListener {
            sendIntent()
        }
        // 绑定邮箱
        binding.signUpEmail.setOnClickListener {
            // Switches the screen back to email mode. It hides the area code and mobile field,
            // shows the email and password fields, and swaps the phone and email toggles.
            showSoftInput()
            loginFlag = 0
            binding.areaCode.visibility = View.GONE
            binding.signupMobileTv.visibility = View.GONE
            binding.messageView.text =
                String.format(resources.getString(R.string.sign_in_binding_account_message), bindingLabel)
            binding.accountBindingEmailTv.visibility = View.VISIBLE
            binding.accountBindingPasswordTv.visibility = View.VISIBLE
            binding.signUpPhone.visibility = View.VISIBLE
            binding.signUpEmail.visibility = View.GONE
        }
        // 绑定手机
        binding.signUpPhone.setOnClickListener {
            // Phone binding moves to MobileOperationActivity with mobileType 8 and the same label,
            // title, login type and union id. This screen stays open behind it.
            val intent = Intent(this, MobileOperationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("mobileType", 8)
            intent.putExtra("TypeLabel", bindingLabel)
            intent.putExtra(
                "MainTitle",
                String.format(resources.getString(R.string.sign_in_binding_account_message), bindingLabel)
            )
            intent.putExtra("LoginType", loginType)
            intent.putExtra("unionid", unionId)
            startActivity(intent)
            overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left)
        }
        // 选择区号
        binding.areaCode.setOnClickListener {
            // The picked country does not come back as an activity result. It arrives through
            // onCountryEvent.
            val intent = Intent(this@BindingActivity, CountryActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.in_bottom_up, R.anim.out_bottom_up)
        }
    }

    /**
     * These two are empty. Loading is shown through showLoadingView and hideLoadingView instead.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showToast(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    /**
     * Index 1 marks the email field; every other index marks the password field. Both turn the
     * underline red.
     */
    fun showIndexedError(index: Int, message: String?) {
        if (index == 1) {
            binding.accountBindingEmailTv.showError(true, message)
            binding.accountBindingEmailTv.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
        } else {
            binding.accountBindingPasswordTv.showError(true, message)
            binding.accountBindingPasswordTv.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
        }
    }

    /**
     * Only the mobile field is affected. When the error clears, the line colour follows the stored
     * theme: 1 gives color_cccccc, anything else color_333333.
     */
    fun showErrorState(isError: Boolean, message: String?) {
        binding.signupMobileTv.showError(isError, message)
        if (isError) {
            binding.signupMobileTv.setmLineColor(resources.getColor(R.color.color_E03A3C, null))
        } else {
            val theme = MmkvStore.getInt("KEY_THEME")
            if (theme == 1) {
                binding.signupMobileTv.setmLineColor(resources.getColor(R.color.color_cccccc, null))
            } else {
                binding.signupMobileTv.setmLineColor(resources.getColor(R.color.color_333333, null))
            }
        }
    }

    /**
     * The dialog opens before the request goes out, so the response path has to call
     * hideLoadingView to close it.
     */
    private fun loginRequest(email: String, password: String) {
        showLoadingView()
        mPresenter.bindRequest(
            loginFlag, emailInput = email, areaCode = countryCode,
            passwordInput = password,
            unionId = unionId, type = loginType
        )
    }

    /**
     * The login type goes to LoginActivity, and this screen closes so Back does not return to it.
     */
    private fun sendIntent() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("LoginType", loginType)
        startActivity(intent)
        finish()
    }

    override fun showSoftInput() {
        super.showSoftInput()
        // Sets up the email field for editing and forces the keyboard open on it.
        binding.accountBindingEmailTv.editText.let {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                ImageLoader.setupEditText(it, true, true)
                showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    override fun showLoadingView() {
        // Skipped while finishing, so no dialog is shown for a window that is going away.
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.cancelListener = null
                // The dialog is built once and kept in DialogHolder; later calls reuse it
                // until hideLoadingView clears it.
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (!isFinishing) {
            // After dismissal the holder is cleared, so the next showLoadingView builds a new
            // dialog. A dialog that exists but is not showing is left in place.
            if (DialogHolder.dialog != null && DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryEvent(event: ContentInfo) {
        val areaCode: String? = event.areaCode
        // The raw code is shown, followed by two tabs of padding.
        binding.areaCode.text = "$areaCode\t\t"
        // The first character is dropped before storing; a value such as "+44" becomes "44" for
        // later bind requests.
        countryCode = areaCode!!.substring(1)
    }

    override fun onLoginSuccess(user: UserBean) {
        Logger.log("login UserBean>>$user")
        // When the bindWX_extra flag is true, the user is updated and the screen just closes, with
        // no toast and no navigation.
        if (MmkvStore.getBoolean("bindWX_extra") == true) {
            // With no shared UserInfo yet, one is created and registered first, so the
            // saveUser below always has an instance.
            if (UserInfo.instance == null) {
                val manager = UserInfo()
                UserInfo.instance = manager
                manager.updateFromBean(null)
            }
            UserInfo.instance!!.updateFromBean(user)
            finish()
        } else {
            // In the normal branch the user gets a toast and is stored. The ViewStyler flags are
            // then cleared and HomeActivity starts in a new task before this screen closes.
            Utils.loginSuccessToast(user, this@BindingActivity)
            if (UserInfo.instance == null) {
                val manager = UserInfo()
                UserInfo.instance = manager
                manager.updateFromBean(null)
            }
            UserInfo.instance!!.updateFromBean(user)
            ViewStyler.isNewUser = false
            ViewStyler.isVip = false
            ViewStyler.isBindingDone = false
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setClass(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
