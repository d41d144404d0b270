/*
 * Shows the signed-in user's mobile, WeChat and email binding states on one screen and lets the
 * user bind or unbind them. initData reads the shared UserInfo singleton once to fill each row.
 * After that, EventBus handlers and the presenter-facing callbacks showUser, showMessage and
 * showErrorCode update the same rows and UserInfo as results arrive. WeChat binding takes two
 * steps: a click sends an SDK auth request, and the code that later arrives as a LabelItem is
 * posted to wxBindUserV2. Unbinding first asks for confirmation, then posts to releaseBindWxV2.
 * Every row change re-anchors its label through constrainTextToIcon, and the loading dialog lives
 * in the shared DialogHolder rather than in this activity.
 */
package com.evtatra.main.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.api.AccountRepository
import app.api.UserApi
import app.auth.AccountApiPresenterHolder
import app.auth.AccountInfoCallback
import app.auth.AccountInfoStringCallback
import app.ui.click.ClickDispatchListener
import callback.UnbindListener
import callback.WechatLoginListener
import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAccountManageBinding
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment
import app.log.Logger
import app.log.ToastUtils
import model2.ActivityFinishEvent
import model2.FlaggedItem
import model2.LabelItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.listener.UserInfo
import app.view.UserView

/**
 * Serves both as the UserView that request callbacks report to and as the click listener for the
 * status views.
 */
class AccountManagementActivity : BaseMVPActivity<ActivityAccountManageBinding, AccountApiPresenterHolder>(), UserView,
    View.OnClickListener {
    /**
     * Assigned in initData; onClick reads isWXAppInstalled and sends auth requests through it, so
     * it must be set before any WeChat click is handled.
     */
    lateinit var api: IWXAPI

    override fun createPresenter(): AccountApiPresenterHolder {
        return AccountApiPresenterHolder()
    }

    override fun inflateBinding(): ActivityAccountManageBinding = ActivityAccountManageBinding.inflate(layoutInflater)

    override fun initData() {
        UserInfo.SingletonHolder.getInstance()
        setTitle(resources.getString(R.string.mine_account_management_title))
        // The third argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        binding!!.mobileStatusView.setOnClickListener(this)
        binding!!.wechatNumberView.setOnClickListener(this)
        binding!!.emailBindStatusView.setOnClickListener(this)
        binding!!.tvSettingPassword.setOnClickListener(this)
        // This replaces the listener set on the line above, so clicks on this view open
        // ChangePasswordActivity and never reach onClick.
        binding!!.tvSettingPassword.setOnClickListener(ClickDispatchListener(this, 25))
        binding!!.tvCancelAccount.setOnClickListener { AccountCancelActivity.start(this) }

        // Only a bindMobile value of 1 counts as bound; 0 or any other value takes the bind
        // branch.
        if (1 == UserInfo.SingletonHolder.getInstance().bindMobile) {
            binding!!.mobileStatusView.text =
                resources.getText(R.string.mine_account_manage_bound)
            binding!!.mobileStatusView.setTextColor(
                resources.getColor(
                    R.color.color_999999,
                    null
                )
            )
            // With countryCode 86 and mobile 13800000000 this shows "+86 13800000000".
            binding!!.mobileNumberView.text =  "+" + UserInfo.SingletonHolder.getInstance().countryCode + " " + UserInfo.SingletonHolder.getInstance().mobile
            // false anchors the label only to the icon's top; the unbound branch passes true,
            // which also ties it to the icon's bottom and so centres it on the icon.
            constrainTextToIcon(
                binding!!.accountMobileLayout,
                binding!!.mobileView,
                binding!!.phoneIcon,
                false
            )
        } else {
            binding!!.mobileStatusView.text =
                resources.getText(R.string.mine_account_manage_bind)
            binding!!.mobileStatusView.setTextColor(resources.getColor(R.color.color_597EF7, null))
            constrainTextToIcon(
                binding!!.accountMobileLayout, binding!!.mobileView, binding!!.phoneIcon, true
            )
        }

        // Same pattern as the mobile row: bound shows grey text plus the stored nickname, unbound
        // shows blue text with the label centred.
        if (UserInfo.instance!!.bindWeiXin == 1) {
            binding!!.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bound)
            binding!!.wechatNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
            binding!!.tvWechatNickname.text = UserInfo.instance!!.wxNickname
            constrainTextToIcon(binding!!.bindingLayout, binding!!.wechatView, binding!!.wechatIcon, false)
        } else {
            binding!!.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bind)
            binding!!.wechatNumberView.setTextColor(resources.getColor(R.color.color_597EF7, null))
            constrainTextToIcon(binding!!.bindingLayout, binding!!.wechatView, binding!!.wechatIcon, true)
        }

        // TextUtils.isEmpty is true for both null and an empty string, so either case leaves the
        // email row unbound with a blank address.
        if (TextUtils.isEmpty(UserInfo.instance!!.email)){
            binding!!.accountView.text = ""
            binding!!.emailBindStatusView.setTextColor(resources.getColor(R.color.color_597EF7, null))
            binding!!.emailBindStatusView.text = resources.getText(R.string.mine_account_manage_bind)
            setEmailBindState(false)
        } else {
            binding!!.accountView.text = UserInfo.instance!!.email
            binding!!.emailBindStatusView.setTextColor(resources.getColor(R.color.color_999999, null))
            binding!!.emailBindStatusView.text = resources.getText(R.string.mine_account_manage_bound)
            setEmailBindState(true)
        }

        // This replaces the listener registered earlier, so the email status view opens
        // BindEmailActivity and onClick never sees it.
        binding!!.emailBindStatusView.setOnClickListener { BindEmailActivity.start(this) }

        val clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        binding!!.tvAccountId.text = UserInfo.instance!!.userAccount
        // Tapping the account id copies its displayed text to the clipboard as plain text with a
        // null label.
        binding!!.tvAccountId.setOnClickListener {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, binding!!.tvAccountId.text))
        }

        Logger.d("userId>>>>" + UserInfo.SingletonHolder.getInstance().userId)
        // The bindWX_extra flag is reset each time initData runs; onClick sets it to true just
        // before a WeChat auth request is sent.
        MmkvStore.putValue(false, "bindWX_extra")
    }

    override fun showErrorCode(code: Int, msg: String) {
        // On this code the WeChat row, UserInfo and the stored nickname all revert to the unbound
        // state before the message is shown.
        if (code == 200053) {
            binding!!.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bind)
            binding!!.wechatNumberView.setTextColor(resources.getColor(R.color.color_597EF7, null))
            binding!!.tvWechatNickname.text = ""

            UserInfo.instance!!.bindWeiXin = 0
            UserInfo.instance!!.wxNickname = null
            MmkvStore.putValue(null, "UserInfo.KEY_USER_WX_NICKNAME")
        }
        // The server message is shown for every code, not only 200053.
        ToastUtils.showToastSafely(this, msg)
    }

    /**
     * true shows the unbind layer and divider; false hides them and re-centres the email label on
     * its icon.
     */
    fun setEmailBindState(state: Boolean){
        if (state){
            binding!!.unbindEmailLayer.visibility = View.VISIBLE
            binding!!.line2.visibility = View.VISIBLE
        } else {
            binding!!.unbindEmailLayer.visibility = View.GONE
            // INVISIBLE keeps the divider's space in the layout, whereas the unbind layer is
            // removed entirely with GONE.
            binding!!.line2.visibility = View.INVISIBLE
        }
        // The email label and icon are re-anchored inside bindingLayout, the same layout the
        // WeChat row uses, with the flag inverted so an unbound email is centred.
        constrainTextToIcon(binding!!.bindingLayout, binding!!.accountTv, binding!!.accountIv, !state)
    }

    override fun hideLoading() {
        // A destroyed activity must not dismiss a window tied to it, but the holder is still cleared.
        val dialog = DialogHolder.dialog
        // While finishing, only a dialog built with this activity is dropped; another screen's is left alone.
        val own = DialogHolder.isBuiltWith(this)
        if (dialog != null && (if (isFinishing) own else dialog.isShowing)) {
            if (dialog.isShowing && !isDestroyed) {
                dialog.dismiss()
            }
            DialogHolder.dialog = null
        }
    }

    /**
     * Skipped while finishing so no dialog is attached to a window that is going away.
     */
    override fun showLoading() {
        if (!isFinishing) {
            // The dialog is built only when the shared holder is empty, so a dialog left there by
            // an earlier call is reused rather than duplicated.
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * The msg argument is not used; the toast always shows the fixed unbind-success text, then the
     * WeChat row and UserInfo are reset to unbound.
     */
    override fun showMessage(msg: String) {
        ToastUtils.showToastSafely(this, resources.getString(R.string.unbind_successfully_toast))
        binding!!.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bind)
        binding!!.wechatNumberView.setTextColor(resources.getColor(R.color.color_597EF7, null))
        binding!!.tvWechatNickname.text = ""

        // Clears the WeChat binding flag to 0 with an empty id, matching the bindWeiXin check used
        // in initData, onClick and onResume.
        UserInfo.instance!!.setWxId(0, "")
        UserInfo.instance!!.wxNickname = null
        MmkvStore.putValue(null, "UserInfo.KEY_USER_WX_NICKNAME")
        constrainTextToIcon(binding!!.bindingLayout, binding!!.wechatView, binding!!.wechatIcon, true)
    }

    /**
     * Marks WeChat as bound from the returned bean, stores the nickname in both UserInfo and
     * MmkvStore, and switches the row to its bound look.
     */
    override fun showUser(bean: UserBean){
        Logger.d("UserBean>>" + bean)
        ToastUtils.showToastSafely(this, resources.getString(R.string.bind_successfully_toast))
        UserInfo.instance!!.setWxId(1, bean.unionId.toString())
        val userInfo = UserInfo.instance!!
        userInfo.wxNickname = bean.wxNickname
        MmkvStore.putValue(userInfo.wxNickname, "UserInfo.KEY_USER_WX_NICKNAME")
        binding!!.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bound)
        binding!!.wechatNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
        binding!!.tvWechatNickname.text = bean.wxNickname
        constrainTextToIcon(binding!!.bindingLayout, binding!!.wechatView, binding!!.wechatIcon, false)
    }

    /**
     * Any ActivityFinishEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: ActivityFinishEvent) {
        Logger.d("***********finish Activity************")
        finish()
    }

    /**
     * Only the mobile and WeChat status views are handled here; any other id falls through the
     * when and does nothing.
     */
    override fun onClick(v: View?) {
        val vId = v?.id
        when (vId) {
            (binding!!.mobileStatusView.id) -> {
                val intent = Intent(this, MobileOperationActivity::class.java)
                // The extra mobileType is set to 3 for the opened screen.
                intent.putExtra("mobileType", 3)
                startActivity(intent)
            }
            (binding!!.wechatNumberView.id) -> {
                // The install check runs before both the bind and unbind branches, so neither
                // proceeds without the WeChat app.
                if (!api.isWXAppInstalled) {
                    ToastUtils.showToastSafely(this, resources.getString(R.string.uninstall_wx))
                    return
                }

                // A bound account gets a two-button confirmation dialog; only confirming it sends
                // the unbind request.
                if (UserInfo.instance!!.bindWeiXin == 1) {
                    val centerTitle = String.format(
                        resources.getString(R.string.mine_account_manage_unbind_dialog_title),
                        resources.getString(R.string.mine_account_manage_bind_wechat)
                    )
                    val contentText = String.format(
                        resources.getString(R.string.mine_account_manage_unbind_dialog_message),
                        resources.getString(R.string.mine_account_manage_bind_wechat)
                    )
                    val cancelText = resources.getString(R.string.dialog_cancel_text)
                    val confirmText =
                        resources.getString(R.string.mine_account_manage_unbind_dialog_confirm)
                    val listener = object : CommonDialogFragment.CommonDialogListener {
                        override fun onConfirm() {
                            // presenter is asserted non-null here, and the request goes out only
                            // if the presenter still holds a view.
                            val accountPresenter = presenter!!
                            val view = accountPresenter.getView()
                            if (view != null) {
                                view.showLoading()
                                val loadListener = AccountInfoStringCallback(view)
                                val repository = AccountRepository.getInstance()
                                val callback = UnbindListener(loadListener)
                                val userApi = repository.create(UserApi::class.java)
                                // The params map stays empty, so the request body is the JSON text
                                // {}.
                                val params = HashMap<String, Any>()
                                // The response is parsed as a String and handed through
                                // UnbindListener to AccountInfoStringCallback, which wraps the
                                // presenter's view.
                                repository.requestWithClassCallback(
                                    userApi.releaseBindWxV2(
                                        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                                    ),
                                    callback, String::class.java
                                )
                            }
                        }

                        // Cancelling only closes the dialog; no state changes.
                        override fun onCancel() {}
                    }
                    val dialogFragment = CommonDialogFragment()
                    dialogFragment.title = centerTitle
                    dialogFragment.message = contentText
                    dialogFragment.cancelText = cancelText
                    dialogFragment.confirmText = confirmText
                    dialogFragment.twoButtons = true
                    dialogFragment.listener = listener
                    dialogFragment.cancelable = true
                    dialogFragment.show(supportFragmentManager, "bindWxDialog")
                } else {
                    // Marked true right before the auth request, the opposite of the reset done in
                    // initData.
                    MmkvStore.putValue(true, "bindWX_extra")
                    val req = SendAuth.Req()
                    // The scope requests user info access, and the state string is sent along with
                    // the request.
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_toy_login"
                    api.sendReq(req)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobileEvent(event: FlaggedItem){
        Logger.d("***********************onMobileEvent:" + event.text)
        when {
            // Index 2 is checked first, so a mobile event never reaches the email branches even
            // when flag is set.
            event.index == 2 -> {
                binding!!.mobileNumberView.text = "+" + UserInfo.instance!!.countryCode + " " + event.text
            }
            // For email events, flag means bound. The else branch still writes event.text into
            // accountView.
            event.flag -> {
                binding!!.accountView.text = event.text
                binding!!.emailBindStatusView.setTextColor(resources.getColor(R.color.color_999999, null))
                binding!!.emailBindStatusView.text = resources.getText(R.string.mine_account_manage_bound)
                setEmailBindState(true)
            }
            else -> {
                binding!!.accountView.text = event.text
                binding!!.emailBindStatusView.setTextColor(resources.getColor(R.color.color_597EF7, null))
                binding!!.emailBindStatusView.text = resources.getText(R.string.mine_account_manage_bind)
                setEmailBindState(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatLoginEvent(event: LabelItem){
        Logger.d("***********************Wetchat code received")
        val code = event.label
        // A label of "-4" ends with the denied toast and sends no request.
        if (code == "-4") {
            ToastUtils.showToastSafely(this, resources.getString(R.string.login_auth_denied_toast))
            return
        }
        // A null label is ignored silently: no toast and no request.
        if (code != null) {
            val accountPresenter = presenter
            if (accountPresenter != null) {
                val view = accountPresenter.getView()
                if (view != null) {
                    view.showLoading()
                    val loadListener = AccountInfoCallback(view)
                    val repository = AccountRepository.getInstance()
                    val callback = WechatLoginListener(loadListener)
                    val userApi = repository.create(UserApi::class.java)
                    // The body is the JSON object with a single "code" field holding the received
                    // label.
                    val params = hashMapOf("code" to code)
                    // The response is parsed as a UserBean and passed through WechatLoginListener
                    // to AccountInfoCallback, which wraps the presenter's view.
                    repository.requestWithClassCallback(
                        userApi.wxBindUserV2(
                            JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                        ),
                        callback, UserBean::class.java
                    )
                }
            }
        }
    }

    /**
     * Re-applies only the bound WeChat state on every resume, so a binding finished elsewhere is
     * shown; an unbound state leaves the row as it is.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfo.instance!!.bindWeiXin == 1) {
            binding!!.wechatNumberView.text = resources.getText(R.string.mine_account_manage_bound)
            binding!!.wechatNumberView.setTextColor(resources.getColor(R.color.color_999999, null))
            binding!!.tvWechatNickname.text = UserInfo.instance!!.wxNickname
            constrainTextToIcon(binding!!.bindingLayout, binding!!.wechatView, binding!!.wechatIcon, false)
        }
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun constrainTextToIcon(constraintLayout: ConstraintLayout, targetView: TextView, iconView: ImageView, flag: Boolean) {
            val set = ConstraintSet()
            // Cloning first keeps the constraints of every other view in the layout unchanged.
            set.clone(constraintLayout)
            // Clearing drops all earlier constraints on the label, so repeated calls with
            // different flags never stack old connections.
            set.clear(targetView.id)
            set.constrainHeight(targetView.id, ConstraintSet.WRAP_CONTENT)
            set.constrainWidth(targetView.id, ConstraintSet.WRAP_CONTENT)
            set.connect(targetView.id, ConstraintSet.START, iconView.id, ConstraintSet.END,
                (10 * targetView.context.resources.displayMetrics.density + 0.5f).toInt())
            set.connect(targetView.id, ConstraintSet.TOP, iconView.id, ConstraintSet.TOP)
            // Only when flag is true is the bottom also tied to the icon's bottom, so top and
            // bottom together centre the label on the icon.
            if (flag) {
                set.connect(targetView.id, ConstraintSet.BOTTOM, iconView.id, ConstraintSet.BOTTOM)
            }
            // Nothing changes on screen until the set is applied back to the layout.
            set.applyTo(constraintLayout)
        }
    }
}
