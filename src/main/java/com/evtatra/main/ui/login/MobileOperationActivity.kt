/*
 * Runs a family of phone-number screens, whose mode comes from the mobileType extra read into
 * smsTypeId. initView shapes the layout and sets verifyCodeType for each mode. showUnbind, a
 * presenter callback, sends the follow-up request that the mode needs. showNotice, showUserInfo,
 * showProfile and showFailure handle the outcomes, and both showUserInfo and showProfile end in
 * finishLoginSuccess, which stores the user and closes. EventBus events deliver the picked country
 * code, a WeChat auth code and a request to close. RxJava timers drive the resend countdown, the
 * delayed keyboard and the delayed exit after showFailure.
 */
package com.evtatra.main.ui.login

import account.UserLogoutEvent
import app.ui.listener.DispatchClickListener
import adapter.MobileButtonStateListener
import adapter.MobileCountdownTick
import adapter.MobileInputStateListener
import adapter.MobileShowPasswordListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.api.AccountRepository
import app.api.UserApi
import app.auth.LoginPresenter
import app.auth.LoginUserCallback
import app.auth.LoginViewCallback
import app.auth.RegisterUserCallback
import app.common.callback.StringCallback
import app.camera.callbacks.ViewClickListener
import app.ui.click.ClickActionListener
import app.ui.click.ViewClickDispatcher
import app.ui.click.ClickDispatcher
import com.alibaba.fastjson.JSON
import app.util.AppFlags
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLoginMobileNewBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.mine.AccountCancelResultActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.Utils
import app.launch.AppLaunchHelper
import app.listener.UserInfo
import app.log.Logger
import app.log.ToastUtils
import model2.ActivityFinishEvent
import model2.ContentInfo
import model2.FlaggedItem
import model2.LabelItem
import model2.LoginPageFinishEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.ui.style.ViewStyler
import app.appupdate.AppUpdateChecker
import app.view.DefaultView
import app.view.NoticeView
import app.view.PromptView
import app.view.UserInfoView
import app.view.WarningView
import wrapper.LoginViewCallbackAdapter
import wrapper.RegisterCallbackAdapter
import wrapper.UserCallbackAdapter
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MobileOperationActivity : BaseMVPActivity<ActivityLoginMobileNewBinding, LoginPresenter>(),
    UserInfoView,
    NoticeView,
    WarningView,
    DefaultView,
    PromptView,
    View.OnClickListener {
    /**
     * lateinit, so reading it before onCreate assigns it throws.
     */
    lateinit var wxApi: IWXAPI

    /**
     * Set in initView from the mobileType extra, 0 when that extra is absent. showUnbind,
     * showNotice, showProfile and onExtraBackPressed read it to choose what to do.
     */
    var smsTypeId = 0
    var count = 60
    /**
     * Together with password, filled from the extras that LoginActivity adds for mode 9; both go
     * into the mode 7 and 9 registration body and stay null when the extras are absent.
     */
    var email: String? = null
    var password: String? = null

    /**
     * Holds the one-second countdown subscription from showVerify, kept apart from addDisposable
     * so onDestroy can dispose it directly.
     */
    var disposableMoment: io.reactivex.disposables.Disposable? = null

    /**
     * Set true by showVerify once a code has been reported as sent.
     */
    var sendCode = false

    var isMobileValid = false

    /**
     * Prints the throwable's stack trace and ignores null.
     */
    val onRequestError: (Throwable?) -> Unit = { error -> error?.printStackTrace() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        // The field initializer has already run at construction, so the fallback is "86". A
        // non-empty country code stored on the user replaces it.
        mCountryCode = if (UserInfo.SingletonHolder.getInstance().countryCode.isNullOrEmpty()) {
            mCountryCode
        } else {
            UserInfo.SingletonHolder.getInstance().countryCode!!
        }

        binding!!.backBtn.setOnClickListener(ClickActionListener(this, 23))
        binding!!.signInButton.setOnClickListener(app.ui.click2.ViewClickDispatcher(this, 24))
        binding!!.signupVerificationTv.getSendButton().setOnClickListener(ViewClickDispatcher(this, 17))

        // The number field gets a phone keypad, and the code field a numeric one.
        binding!!.signupMobileTv.setInputType(InputType.TYPE_CLASS_PHONE)
        binding!!.signupVerificationTv.setInputType(InputType.TYPE_CLASS_NUMBER)
        // The sign-in button starts disabled; the two text listeners attached next receive later
        // text changes.
        Utils.updateButtonStatus(binding!!.signInButton, false)
        binding!!.signupMobileTv.setTextChangedListener(MobileButtonStateListener(this))
        binding!!.signupVerificationTv.setTextChangedListener(MobileInputStateListener(this))

        AppFlags.isBlockHandling = false

        binding!!.ivSlogan.setOnClickListener(ClickDispatcher(this, 15))
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun showSent(response : String) {
        ToastUtils.showToastSafely(this, response)
    }

    override fun showBind(response : String) {
        ToastUtils.showToastSafely(this, response)
    }

    /**
     * Mode 0 does a quick sign-in with number and code. Modes 1 and 4 call loginByAccount with the
     * number, and mode 2 calls it with an empty number. Mode 3 reopens this screen in mode 4, and
     * mode 6 opens SetPasswordActivity. Modes 7 and 9 register with the email and password from
     * the extras. Mode 8 signs in with the stored WeChat id. Mode 5 and any unknown mode do
     * nothing.
     */
    override fun showUnbind(response : String) {
        when (smsTypeId) {
            0 -> {
                presenter?.let { p ->
                    val mobile = binding!!.signupMobileTv.ediTextString.trim()
                    val checkCode = binding!!.signupVerificationTv.getEdiTextString()
                    val baseView = p.getView()
                    // With no attached view, no dialog is shown and no request is sent.
                    if (baseView != null) {
                        baseView.showLoading()
                        val listener = LoginUserCallback(baseView)
                        val client = AccountRepository.getInstance()
                        val callback = UserCallbackAdapter(listener)
                        val api = client.create(UserApi::class.java)
                        // Body example: {"mobile":"5550100","code":"123456","countryCode":"86"}.
                        // The country code is sent without a plus sign when it came from
                        // onCountryEvent.
                        val params = HashMap<String, String?>()
                        params["mobile"] = mobile
                        params["code"] = checkCode
                        params["countryCode"] = mCountryCode
                        client.requestWithStringCallback(
                            api.mobileQuickLogin(
                                JSON.toJSONString(params)
                                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                            ), callback, UserBean::class.java
                        )
                    }
                }
            }
            1, 4 -> {
                presenter?.let { p ->
                    p.loginByAccount(2,
                        binding!!.signupMobileTv.ediTextString.trim(),
                        binding!!.signupVerificationTv.getEdiTextString(), mCountryCode)
                }
            }
            2 -> {
                presenter?.let { p ->
                    p.loginByAccount(2, "",
                        binding!!.signupVerificationTv.getEdiTextString(), mCountryCode)
                }
            }
            3 -> {
                // The next step reuses this class in mode 4, and this instance closes.
                Launcher.start(this, 4)
                finish()
            }
            6 -> {
                val verifyString = binding!!.signupVerificationTv.getEdiTextString()
                val mobileString = binding!!.signupMobileTv.ediTextString.trim()
                val noticeString = resources.getString(R.string.sign_up_verify_toast)
                ToastUtils.showToastSafely(this, noticeString)
                // SetPasswordActivity receives the code, number and country code plus the
                // sendSymbol and signupType flags, both set to 1.
                val intent1 = Intent(this, SetPasswordActivity::class.java)
                intent1.putExtra("checkCode", verifyString)
                intent1.putExtra("sendSymbol", 1)
                intent1.putExtra("mobile", mobileString)
                intent1.putExtra("countryCode", mCountryCode)
                intent1.putExtra("signupType", 1)
                startActivity(intent1)
            }
            7, 9 -> {
                // presenter!! throws on a null presenter, whereas modes 0 to 2 skip quietly
                // through presenter?.let.
                val p = presenter!!
                val checkCode = binding!!.signupVerificationTv.getEdiTextString()
                val mobile = binding!!.signupMobileTv.ediTextString.trim()
                val baseView = p.getView()
                if (baseView != null) {
                    baseView.showLoading()
                    val listener = RegisterUserCallback(baseView)
                    val client = AccountRepository.getInstance()
                    val callback = RegisterCallbackAdapter(listener)
                    val api = client.create(UserApi::class.java)
                    val params = HashMap<String, String?>()
                    // email and password come straight from the extras and may be null; HashMap
                    // accepts null values.
                    params["email"] = email
                    params["password"] = password
                    params["checkCode"] = checkCode
                    params["mobile"] = mobile
                    params["countryCode"] = mCountryCode
                    client.requestWithStringCallback(
                        api.emailRegisterV2(
                            JSON.toJSONString(params)
                                .toRequestBody("application/json;charset=UTF-8".toMediaType())
                        ), callback, UserBean::class.java
                    )
                }
            }
            8 -> {
                val p = presenter!!
                val mobile = binding!!.signupMobileTv.ediTextString.trim()
                val checkCode = binding!!.signupVerificationTv.getEdiTextString()
                // The WeChat id and nickname were stored on the user by onWechatLoginEvent before
                // it opened this screen in mode 8.
                val weChatId = UserInfo.SingletonHolder.getInstance().wxId
                val weChatName = UserInfo.SingletonHolder.getInstance().wxNickname
                val baseView = p.getView()
                if (baseView != null) {
                    baseView.showLoading()
                    val listener = LoginViewCallback(baseView)
                    val client = AccountRepository.getInstance()
                    val callback = LoginViewCallbackAdapter(listener)
                    val api = client.create(UserApi::class.java)
                    val params = HashMap<String, String?>()
                    params["mobile"] = mobile
                    params["code"] = checkCode
                    params["countryCode"] = mCountryCode
                    params["wxId"] = weChatId
                    params["wxNickName"] = weChatName
                    client.requestWithStringCallback(
                        api.wechatLoginRegister(
                            JSON.toJSONString(params)
                                .toRequestBody("application/json;charset=UTF-8".toMediaType())
                        ), callback, UserBean::class.java
                    )
                }
            }
        }
    }

    /**
     * Mode 1 stores the new number and country code, and mode 2 clears them. Both post
     * FlaggedItem(2, number, bound) and close. Mode 4 clears the user, posts ActivityFinishEvent
     * and UserLogoutEvent, and opens a fresh mode 0 screen. Other modes do nothing.
     */
    override fun showNotice(response: String) {
        when (smsTypeId) {
            1 -> {
                ToastUtils.showToastSafely(this, resources.getString(R.string.bind_successfully_toast))
                UserInfo.SingletonHolder.getInstance().setMobile(1, binding!!.signupMobileTv.ediTextString.trim())
                UserInfo.SingletonHolder.getInstance().setCountryCode(mCountryCode)
                org.greenrobot.eventbus.EventBus.getDefault().post(FlaggedItem(2, binding!!.signupMobileTv.ediTextString.trim(), true))
                finish()
            }
            2 -> {
                ToastUtils.showToastSafely(this, resources.getString(R.string.unbind_successfully_toast))
                UserInfo.SingletonHolder.getInstance().setMobile(0, "")
                UserInfo.SingletonHolder.getInstance().setCountryCode(null)
                org.greenrobot.eventbus.EventBus.getDefault().post(FlaggedItem(2, "", false))
                finish()
            }
            4 -> {
                ToastUtils.showToastSafely(this, resources.getString(R.string.bind_successfully_toast))
                UserInfo.SingletonHolder.getInstance().clear()
                org.greenrobot.eventbus.EventBus.getDefault().post(ActivityFinishEvent())
                org.greenrobot.eventbus.EventBus.getDefault().post(UserLogoutEvent())
                Launcher.start(this, 0)
            }
        }
    }

    override fun showToast(response: String) {
        ToastUtils.showToastSafely(this, response)
    }

    /**
     * Starts a one-second tick on the main thread for the resend countdown and hands each tick to
     * MobileCountdownTick.
     */
    override fun showVerify(response: String) {
        ToastUtils.showToastSafely(this, resources.getString(R.string.login_code_send_toast))
        sendCode = true
        disposableMoment = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(MobileCountdownTick(this)::invoke)
    }

    /**
     * Hides the keyboard, then after 500 ms opens AccountCancelResultActivity, clears the stored
     * user and closes. The timer is registered through addDisposable.
     */
    override fun showFailure(response : String) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow needs a window token, so the content view's token is used when
        // nothing has focus.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
        val timer = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val disposable = timer.subscribe {
            val intent = Intent(this, AccountCancelResultActivity::class.java)
            startActivity(intent)
            UserInfo.SingletonHolder.getInstance().clear()
            finish()
        }
        addDisposable(disposable)
    }

    override fun showWarning(response : String) {
        ToastUtils.showToastSafely(this, response)
    }

    override fun showAlert(response: String) {

    }

    override fun showDetail(response: String) {
        ToastUtils.showToastSafely(this, response)
    }

    override fun showUserInfo(user: UserBean) {
        Utils.loginSuccessToast(user, this)
        finishLoginSuccess(user)
    }

    /**
     * Only mode 9 skips the sign-up toast; every mode then finishes as showUserInfo does.
     */
    override fun showProfile(user: UserBean) {
        if (smsTypeId != 9) {
            ToastUtils.showToastSafely(this, resources.getString(R.string.sign_up_successfully))
        }
        finishLoginSuccess(user)
    }

    override fun showInfo(response : String) {
        ToastUtils.showToastSafely(this, response)
    }

    override fun inflateBinding(): ActivityLoginMobileNewBinding {
        return ActivityLoginMobileNewBinding.inflate(layoutInflater)
    }

    /**
     * Mode 0 is the main phone sign-in, with the privacy box, WeChat and account buttons and a
     * one-time version check. Modes 2, 3 and 5 lock the stored number for verification. The other
     * modes set titles and button text. An unknown mode leaves verifyCodeType at 0.
     */
    override fun initView() {
        binding!!.areaCode.setOnClickListener(this)
        // getIntExtra returns 0 when mobileType is missing, so the main sign-in mode is the
        // default.
        smsTypeId = intent?.getIntExtra("mobileType", 0)!!
        email = intent?.getStringExtra("email")
        password = intent?.getStringExtra("password")
        when(smsTypeId) {
            0 -> {
                // onWechatLoginEvent ignores events unless launchCount equals 2, so this reset
                // blocks them until something sets it to 2.
                BaseApplication.launchCount = 0
                verifyCodeType = 1
                binding!!.phoneLoginLayer.visibility = View.VISIBLE
                binding!!.privacyLayout.visibility = View.VISIBLE
                binding!!.signupTitle.visibility = View.GONE
                ViewStyler.getInstance().setIcon(binding!!.backBtn, R.drawable.btn_close_icon)
                setupPrivacyText()
                binding!!.loginWechat.setOnClickListener(ViewClickListener(this, 21))
                binding!!.loginAccount.setOnClickListener(DispatchClickListener(this, 18))

                // checkVersion runs only while AppFlags.isVersionChecked is false. The login-success paths set it
                // back to false.
                if (!AppFlags.isVersionChecked) {
                    AppFlags.isVersionChecked = true
                    AppUpdateChecker.checkVersion(this, true)
                }
                ViewStyler.getInstance().setBackground(R.drawable.login_bg, binding!!.root)
                showKeyboardDelayed()
            }
            1, 9 -> {
                // Mode 1 uses code type 2, and mode 9 uses 3.
                verifyCodeType = if (smsTypeId == 1) 2 else 3
                binding!!.tvTipsView.visibility = View.VISIBLE
                binding!!.signupTitle.text = resources.getString(R.string.mine_account_manage_bind_mobile_number)
                binding!!.signInButton.text = resources.getString(R.string.moment_done)
                showKeyboardDelayed()
            }
            2 -> {
                verifyCodeType = 6
                binding!!.signInButton.text = resources.getString(R.string.sign_up_next_step)
                setupVerifyMode()
            }
            3 -> {
                verifyCodeType = 1
                binding!!.signInButton.text = resources.getString(R.string.sign_up_next_step)
                setupVerifyMode()
            }
            4 -> {
                verifyCodeType = 5
                binding!!.signupTitle.text = resources.getString(R.string.mine_change_account_title)
                binding!!.signInButton.text = resources.getString(R.string.moment_done)
                showKeyboardDelayed()
            }
            5 -> {
                verifyCodeType = 7
                binding!!.signInButton.text = resources.getString(R.string.moment_done)
                setupVerifyMode()
            }
            6 -> {
                verifyCodeType = 4
                binding!!.signupTitle.text = resources.getString(R.string.mine_verify_mobile_number_title)
                binding!!.signInButton.text = resources.getString(R.string.sign_up_next_step)
                showKeyboardDelayed()
            }
            7 -> {
                verifyCodeType = 3
                binding!!.privacyLayout.visibility = View.VISIBLE
                binding!!.tvTipsView.visibility = View.VISIBLE
                setupPrivacyText()
                binding!!.signupTitle.text = resources.getString(R.string.mine_account_manage_bind_mobile_number)
                binding!!.signInButton.text = resources.getString(R.string.moment_done)
                showKeyboardDelayed()
            }
            8 -> {
                verifyCodeType = 3
                binding!!.signupTitle.text = resources.getString(R.string.mine_account_manage_bind_mobile_number)
                binding!!.signInButton.text = resources.getString(R.string.login_sign_in)
                binding!!.tvTipsView.visibility = View.VISIBLE
                showKeyboardDelayed()
            }
        }
    }

    /**
     * Chosen per mode in initView; for example, mode 2 uses 6 and mode 4 uses 5.
     */
    var verifyCodeType = 0

    /**
     * Fills the number field from the stored user, shows the stored country code and locks both,
     * so that only the code field takes input.
     */
    fun setupVerifyMode() {
        binding!!.signupTitle.text = when (smsTypeId) {
            2 -> resources.getString(R.string.mine_account_manage_change_mobile_number)
            3 -> resources.getString(R.string.mine_account_manage_change_mobile_number_verify)
            else -> resources.getString(R.string.mine_account_manage_security_cancel_account_verification)
        }
        binding!!.signupMobileTv.editText.setText(UserInfo.SingletonHolder.getInstance().mobile)

        binding!!.areaCode.setTextColor(resources.getColor(R.color.color_999999, null))
        // Examples: a missing or empty code shows "+86", "852" shows "+852", and "+852" is kept as
        // it is.
        binding!!.areaCode.text = if (UserInfo.SingletonHolder.getInstance().countryCode.isNullOrEmpty()) {
            "+86"
        } else {
            if (UserInfo.SingletonHolder.getInstance().countryCode!!.startsWith("+")) {
                UserInfo.SingletonHolder.getInstance().countryCode
            } else {
                "+${UserInfo.SingletonHolder.getInstance().countryCode}"
            }
        }
        binding!!.signupMobileTv.editText.setFocusableInTouchMode(false)
        binding!!.signupMobileTv.editText.setFocusable(false)
        // TYPE_NULL together with the focus settings above keeps the keyboard from editing the
        // prefilled number.
        binding!!.signupMobileTv.editText.inputType = InputType.TYPE_NULL
        binding!!.signupMobileTv.editText.clearFocus()
        binding!!.areaCode.isClickable = false

        binding!!.signupVerificationTv.getEditText().apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * getInt may return null, and comparing it with == 1 treats null as not light, the same rule
     * as on the email screen.
     */
    fun setupPrivacyText() {
        binding!!.privacyView.text = Utils.privacyText(
            this, resources.getString(R.string.sign_up_privacy_policy_message),
            resources.getString(R.string.sign_up_policy),
            resources.getString(R.string.sign_up_privacy), true,
            MmkvStore.getInt("KEY_THEME") == 1
        )
        binding!!.privacyView.highlightColor = Color.TRANSPARENT
        binding!!.privacyView.movementMethod = LinkMovementMethod.getInstance()

        binding!!.privacyCheckBox.setOnCheckedChangeListener(MobileShowPasswordListener(this))
    }

    /**
     * Only logs; the keyboard is not reopened here.
     */
    override fun onRetry() {
        Logger.log("LoginWithMobileActivity showSoftInput")

    }

    /**
     * Sent as countryCode in every request body. It starts at "86" and is replaced in onCreate by
     * the stored user's code. onCountryEvent also replaces it with the picked code minus its first
     * character.
     */
    var mCountryCode = "86"

    override fun showHint(response : String) {

    }

    /**
     * Closes this screen whenever a LoginPageFinishEvent arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginPageFinishEvent(event: LoginPageFinishEvent) {
        finish()
    }

    /**
     * Takes the WeChat auth code from event.label. It acts only while launchCount is 2, and shows
     * a denied toast for the code "-4". It sends the code to wxLoginV2 only when
     * getBoolean("bindWX_extra") equals false, and at most once per screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatLoginEvent(event: LabelItem) {
        val loginType = BaseApplication.launchCount
        if (loginType != 2) {
            return
        }
        Logger.log("***********************Wetchat code received, $loginType")
        val code = event.label
        if (code == "-4") {
            val noticeString = resources.getString(R.string.login_auth_denied_toast)
            ToastUtils.showToastSafely(this, noticeString)
            return
        }
        if (MmkvStore.getBoolean("bindWX_extra") == false && !wxLoginLaunched) {
            // Set before the request and never reset, so later events on this screen send nothing,
            // even after a failed request.
            wxLoginLaunched = true
            if (code != null) {
                val client = AccountRepository.getInstance()
                val callback: StringCallback<UserBean> = object : StringCallback<UserBean> {

                    override fun onSuccess(bean: UserBean?) {
                        AppFlags.isVersionChecked = false
                        UserInfo.SingletonHolder.getInstance().updateFromBean(bean)
                        // True only for a non-null bean with bindWeiXin of 0; that opens this
                        // screen in mode 8 to add a number. Any other result counts as signed in,
                        // and both paths close this screen.
                        val needBind = (bean != null && bean.bindWeiXin == 0)
                        if (needBind) {
                            Launcher.start(this@MobileOperationActivity, 8)
                        } else {
                            if (bean != null) {
                                Utils.loginSuccessToast(bean, this@MobileOperationActivity)
                            }
                            AppLaunchHelper.postStartupEvents(this@MobileOperationActivity)
                        }
                        this@MobileOperationActivity.finish()
                    }

                    override fun onFailure(msg: String?) {
                        if (msg != null) {
                            ToastUtils.showToastSafely(this@MobileOperationActivity, msg)
                        }
                    }
                }
                val api = client.create(UserApi::class.java)
                // Unlike the other requests, the code goes to wxLoginV2 as a map instead of a JSON
                // request body.
                val params = HashMap<String, String>()
                params["code"] = code
                client.requestWithStringCallback(api.wxLoginV2(params), callback, UserBean::class.java)
            }
        }
    }

    var wxLoginLaunched: Boolean = false

    /**
     * Waits 200 ms, then on the main thread focuses the number field and forces the keyboard open.
     * The LambdaObserver serves both as the subscriber and as the disposable handed to
     * addDisposable.
     */
    fun showKeyboardDelayed() {
        val timer = io.reactivex.Observable.timer(200L, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = io.reactivex.internal.observers.LambdaObserver<Long>({
            val editText: View = binding!!.signupMobileTv.editText
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }, { it.printStackTrace() }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        timer.subscribe(observer)
        addDisposable(observer)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the countdown only if it is still running, then drops the reference.
        if (disposableMoment != null && !disposableMoment!!.isDisposed) {
            disposableMoment!!.dispose()
            disposableMoment = null
        }
    }

    /**
     * event.content carries a leading character before the digits. For example, "+44" shows "+44"
     * on the label and stores "44". A null content throws at the !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountryEvent(event: ContentInfo) {
        binding!!.areaCode.text = event.content
        val code = event.content!!.substring(1)
        mCountryCode = code
        Logger.log("TOY login mobile mCountryCode onCountryEvent>>$code")
    }

    override fun onClick(v: View?) {
        // Only a click on the area code opens the country picker; clicks on other views are
        // ignored.
        val isAreaCode: Boolean = (v != null && v.id == binding!!.areaCode.id)
        if (isAreaCode) {
            binding!!.signupMobileTv.clearFocus()
            val intent = Intent(this@MobileOperationActivity, CountryActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Hides the keyboard and sets isVersionChecked back to false, so that a later mode 0 screen
     * checks for updates again. It then stores the user, posts the startup events and closes.
     */
    fun finishLoginSuccess(bean: UserBean?) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (this.currentFocus != null) {
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(this.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
        AppFlags.isVersionChecked = false
        UserInfo.SingletonHolder.getInstance().updateFromBean(bean)
        AppLaunchHelper.postStartupEvents(this)
        finish()
    }

    /**
     * Named companion, so Launcher.start works inside the class and
     * MobileOperationActivity.Launcher.start works outside it. It adds no FLAG_ACTIVITY_NEW_TASK,
     * so the context passed in needs to be an activity.
     */
    companion object Launcher {
        const val DEFAULT_TYPE = 0
        fun start(
            context: Context,
            smsType: Int) {
            val intent = Intent(context, MobileOperationActivity::class.java)
            intent.putExtra("mobileType", smsType)
            context.startActivity(intent)
        }
    }

    override fun onExtraBackPressed() {
        // In mode 9, backing out clears the stored user and reopens LoginActivity; every mode then
        // closes.
        if (smsTypeId == 9) {
            UserInfo.SingletonHolder.getInstance().clear()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }

        finish()
    }

    /**
     * Shares DialogHolder.dialog with the email sign-in screen. A showing dialog is dismissed and
     * dropped, while a hidden one is kept for reuse.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            val dialog = DialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showLoading() {
        if (!isFinishing) {
            // The dialog is built once and reused until hideLoading clears it; nothing is shown
            // while finishing.
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                // creates the loading dialog from the builder
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun isCreateExhibitsPage(): Boolean {
        return true
    }

    override fun shouldShowMusicWidget(): Boolean {
        return false
    }
}
