/*
 * Walks the account jobs end to end through the real screens under Robolectric against the shared
 * server. The jobs are email sign-up; sign-in by email, by SMS code and by WeChat; forgotten and
 * changed passwords; privacy; log out; cancellation; and binding of mobile, email and WeChat. Each
 * step clicks a view, then takes the screen the last one started through next, so a test follows
 * the route a user takes. Codes are read from the server once issued, and server records are read
 * and changed through stored, store and user. UserInfo, the last toast and the default EventBus
 * are process-wide, so tests clear or reset them where an earlier state would leak in.
 */
package com.evtatra.main.jobs

import com.evtatra.space.toast
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.listener.UserInfo
import com.evtatra.main.databinding.ActivityCountryBinding
import com.evtatra.main.ui.login.CountryActivity
import com.google.i18n.phonenumbers.PhoneNumberUtil
import android.widget.TextView
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.next
import org.junit.Assert.assertEquals
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.ui.mine.AccountCancelActivity
import com.evtatra.main.ui.mine.AccountCancelResultActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.AccountPrivacyActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.widget.CommonDialogFragment
import com.alibaba.fastjson.JSONObject
import com.evtatra.space.store
import com.evtatra.space.stored
import com.evtatra.space.signUp
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wyj.lw.wxapi.WXEntryActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Runs after every test, so work a test started is settled before the next test begins.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * Read for code(address), the verification code the server holds for that address, or null
     * when it holds none.
     */
    private val server = TestServer.server


    /** Home's sign-in guide, then the mobile screen's "sign in with account": the email login screen. */
    private fun loginScreen(): LoginActivity {
        // Home opens signed out, so its sign-in guide is shown, and the guide's text starts the
        // mobile screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.binding as ActivityHomeLayoutBinding).loginGuide.findViewById<TextView>(R.id.guide_text_view)!!.performClick()
        val mobile = next(home, MobileOperationActivity::class.java)
        // In mode 0, the same mode that the finished routes below return to.
        assertEquals(0, mobile.smsTypeId)
        mobile.binding!!.loginAccount.performClick()
        return next(mobile, LoginActivity::class.java)
    }

    /** Signs email up from the login screen's "sign up", through the code and the password step. */
    private fun register(email: String, password: String, confirm: String = password): SetPasswordActivity {
        val login = loginScreen()
        login.binding!!.registerText.performClick()
        val register = next(login, RegisterActivity::class.java).binding!!
        register.phoneInput.editText.setText(email)
        // Sending the code is asynchronous; the wait ends when the server has stored one for the
        // address.
        register.codeInput.getSendButton().performClick()
        idleUntil { server.code(email) != null }
        register.codeInput.getEditText().setText(server.code(email))
        register.agreementCheck.isChecked = true
        register.registerButton.performClick()
        // The register screen is reached through its binding's root view, whose context is the
        // activity.
        val setPassword = next(register.root.context as Activity, SetPasswordActivity::class.java)
        setPassword.binding!!.passwordInput.editText.setText(password)
        setPassword.binding!!.confirmInput.editText.setText(confirm)
        // The caller decides what follows: a mismatched confirm stays on this screen with a toast,
        // while a matching one moves on.
        setPassword.binding!!.submitText.performClick()
        return setPassword
    }

    /** Job 1: sign-up by email with a code, then on to sign in. */
    @Test
    fun registerByEmailWithACodeThenGoesOnToSignIn() {
        // The confirm differs in its last character, so the screen's own mismatch toast is there
        // at once, with no wait.
        val setPassword = register("eve@account.org", "abcd1234", "abcd1235")
        assertEquals(setPassword.getString(R.string.sign_up_passwords_inconsistent), toast())
        setPassword.binding!!.confirmInput.editText.setText("abcd1234")
        setPassword.binding!!.submitText.performClick()

        // After a good password the route goes back to sign-in in mode 0.
        val signIn = next(setPassword, MobileOperationActivity::class.java)
        assertEquals(0, signIn.smsTypeId)
        assertEquals(setPassword.getString(R.string.sign_up_setting_password_successfully), toast())
        // The code is gone from the server once registration has used it.
        assertEquals(null, server.code("eve@account.org"))
    }

    /** Job 2: email and password; a wrong password and an unknown account get the server's message. */
    @Test
    fun logInByEmailAndPasswordGetsTheServersMessageWhenWrong() {
        // Registering first and moving on gives a known account with a known password.
        next(register("fay@account.org", "abcd1234"), MobileOperationActivity::class.java)
        val login = loginScreen()
        val screen = login.binding!!
        screen.agreementCheck.isChecked = true
        // A wrong password on a known account and a right password on an unknown account must both
        // give the same message.
        for ((email, password) in listOf("fay@account.org" to "wrong1234", "gus@account.org" to "abcd1234")) {
            screen.phoneInput.editText.setText(email)
            screen.passwordInput.editText.setText(password)
            screen.loginButton.performClick()
            idleUntil { toast() == "The email or the password is wrong" }
            // Clearing the toast keeps the next round's wait from ending on this round's message.
            ToastUtils.toast = null
        }

        screen.phoneInput.editText.setText("fay@account.org")
        screen.passwordInput.editText.setText("abcd1234")
        screen.loginButton.performClick()

        // No mobile is bound yet: the next step binds one, with the credentials typed here.
        val bind = next(login, MobileOperationActivity::class.java)
        // The test expects mode 9, with the email typed on the login screen carried over to it.
        assertEquals(9, bind.smsTypeId)
        assertEquals("fay@account.org", bind.email)
    }

    /** A password of 7 characters gets the login screen's own message; nothing is sent. */
    @Test
    fun aShortPasswordGetsTheLengthMessage() {
        val login = loginScreen()
        val screen = login.binding!!
        // The screen's own words, and no error row before an error.
        assertEquals(login.getString(R.string.login_sign_in), screen.titleText.text.toString())
        assertEquals("", screen.agreementCheck.text.toString())
        assertEquals(View.GONE, screen.infoText.visibility)
        assertEquals(View.INVISIBLE, screen.phoneInput.findViewById<View>(R.id.error_msg)!!.visibility)
        screen.agreementCheck.isChecked = true
        screen.phoneInput.editText.setText("hal@example.org")
        // abc1234 has 7 characters, one short of the 8 the message asks for.
        screen.passwordInput.editText.setText("abc1234")
        screen.loginButton.performClick()

        assertEquals("Password must be 8 to 16 letters and digits", toast())
    }

    /** The sign-in fields give no text size: on a dense phone their text keeps the default 14 sp. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    fun signInFieldsKeepTheirDefaultTextSizeOnADenseScreen() {
        val login = loginScreen()
        login.binding!!.registerText.performClick()
        val register = next(login, RegisterActivity::class.java).binding!!
        // Text size is in pixels, and dividing by the scaled density gives sp. At xxhdpi with the
        // default font scale that density is 3, so 14 sp needs at least 42 px.
        val scaled = login.resources.displayMetrics.scaledDensity
        for (field in listOf(login.binding!!.phoneInput.editText, register.codeInput.getEditText())) {
            // The label shows the measured sp value when the check fails.
            assertTrue("${field.textSize / scaled} sp", field.textSize / scaled >= 14f)
        }
    }

    /** Job 3: a country picked on the picker sets the dial code; the SMS code signs the new number in. */
    @Test
    fun logInByMobileWithAnSmsCodeAndAPickedCountry() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.binding as ActivityHomeLayoutBinding).loginGuide.findViewById<TextView>(R.id.guide_text_view)!!.performClick()
        val mobile = next(home, MobileOperationActivity::class.java)
        val screen = mobile.binding!!
        screen.areaCode.performClick()
        val picker = next(mobile, CountryActivity::class.java)
        val list = (picker.binding as ActivityCountryBinding).countryList.contactRecyclerView
        // Exact specs give the list a real 1080 by 1800 size, so it binds only the rows that fit.
        val layOut = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1800)
        }
        // The pass before scrolling gives the list a size; the pass after the scroll binds the
        // rows around the chosen country.
        layOut()
        list.scrollToPosition(picker.adapter!!.dataList.indexOfFirst { it.name == "Brazil" })
        layOut()
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.countryTv)!!.text == "Brazil" }
        val dialCode = row.findViewById<TextView>(R.id.codeView)!!.text.toString()
        assertEquals("+55", dialCode)
        // The row's click sets the mobile screen's area code, which is read after the looper runs.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dialCode, screen.areaCode.text.toString())

        val util = PhoneNumberUtil.getInstance()
        // substring(1) drops the plus, so "+55" gives 55. libphonenumber maps that to its region,
        // and the region's example mobile number gives a number valid there.
        val region = util.getRegionCodeForCountryCode(dialCode.substring(1).toInt())
        val number = util.getNationalSignificantNumber(util.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE))
        screen.mobileInput.editText.setText(number)
        screen.signupVerificationTv.getSendButton().performClick()
        idleUntil { server.code(number) != null }
        screen.codeInput.getEditText().setText(server.code(number))
        screen.privacyCheckBox.isChecked = true
        screen.signInButton.performClick()

        // Sign-in is done when UserInfo holds the number, and the country code is stored without
        // its plus.
        idleUntil { UserInfo.SingletonHolder.getInstance().mobile == number }
        assertEquals(dialCode.substring(1), UserInfo.SingletonHolder.getInstance().countryCode)
    }

    /** The user stored under email. */
    private fun user(email: String) = stored("user").first { it.getString("email") == email }

    /** Signs email up with password on the sign-up screens, gives it a mobile number, and signs it in on the login screen. */
    private fun signedIn(email: String, password: String, mobile: String) {
        next(register(email, password), MobileOperationActivity::class.java)
        // The stored record is changed in place, so the server sees a mobile and country code 86
        // without a binding step.
        user(email).fluentPut("mobile", mobile).put("countryCode", "86")
        val login = logIn(email, password)
        // logIn does not wait, so the token is the sign that sign-in is done.
        idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
        next(login, HomeActivity::class.java)
    }

    /** Types email and password on the login screen and sends them. */
    private fun logIn(email: String, password: String): LoginActivity {
        val login = loginScreen()
        val screen = login.binding!!
        screen.agreementCheck.isChecked = true
        screen.phoneInput.editText.setText(email)
        screen.passwordInput.editText.setText(password)
        screen.loginButton.performClick()
        return login
    }

    /** The dialog shown under tag on activity. */
    private fun dialog(activity: FragmentActivity, tag: String): CommonDialogFragment {
        // Dialogs are shown through a fragment transaction, so the looper runs before the lookup.
        // The cast fails if no CommonDialogFragment has that tag.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag) as CommonDialogFragment
    }

    /** Settings, then its account row: account management. */
    private fun accountManagement(): AccountManagementActivity {
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        settings.binding!!.clAccountSafety.performClick()
        return next(settings, AccountManagementActivity::class.java)
    }

    /** Sends the SMS code to the number on a mobile screen and types it in. */
    private fun typeCode(screen: com.evtatra.main.databinding.ActivityLoginMobileNewBinding, number: String) {
        screen.signupVerificationTv.getSendButton().performClick()
        // The send click only starts the request, so the code is typed once the server holds it.
        idleUntil { server.code(number) != null }
        screen.codeInput.getEditText().setText(server.code(number))
    }

    /** Job 4: the login screen's "forgot password", an SMS code to the account's mobile, a new password; the new one signs in. */
    @Test
    fun forgotPasswordResetsItByAnSmsCodeThenTheNewOneSignsIn() {
        // An earlier test may have left a user signed in, and this test must start signed out.
        UserInfo.SingletonHolder.getInstance().clear()
        next(register("ivy@account.org", "abcd1234"), MobileOperationActivity::class.java)
        // A mobile is put on the account, since the reset code is sent to the account's mobile.
        user("ivy@account.org").fluentPut("mobile", "13800138001").put("countryCode", "86")
        val login = loginScreen()
        login.binding!!.forgetText.performClick()
        val forgot = next(login, MobileOperationActivity::class.java)
        // From forgot password the mobile screen opens in mode 6.
        assertEquals(6, forgot.smsTypeId)
        // No binding tip in this mode; the code button names itself; no error row yet.
        assertEquals(View.GONE, forgot.binding!!.tvTipsView.visibility)
        assertEquals(forgot.getString(R.string.login_send), forgot.binding!!.codeInput.getSendButton().text.toString())
        assertEquals(View.INVISIBLE, forgot.binding!!.codeInput.findViewById<View>(R.id.error_msg)!!.visibility)
        forgot.binding!!.mobileInput.editText.setText("13800138001")
        typeCode(forgot.binding!!, "13800138001")
        forgot.binding!!.signInButton.performClick()

        val setPassword = next(forgot, SetPasswordActivity::class.java)
        // The password screen opened by the reset gets sendSymbol 1.
        assertEquals(1, setPassword.sendSymbol)
        setPassword.binding!!.passwordInput.editText.setText("wxyz9876")
        setPassword.binding!!.confirmInput.editText.setText("wxyz9876")
        setPassword.binding!!.submitText.performClick()
        assertEquals(0, next(setPassword, MobileOperationActivity::class.java).smsTypeId)
        // The server's record holds the new password once the screen has moved on to sign-in.
        assertEquals("wxyz9876", user("ivy@account.org").getString("password"))

        // The old password now fails with the server's message, and the new one signs in.
        logIn("ivy@account.org", "abcd1234")
        idleUntil { toast() == "The email or the password is wrong" }
        logIn("ivy@account.org", "wxyz9876")
        idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
        assertEquals("ivy@account.org", UserInfo.SingletonHolder.getInstance().email)
    }

    /** Job 10: settings' log out, confirmed: the session ends on the server and Home comes back signed out. */
    @Test
    fun logOutFromSettingsEndsTheSessionAndHomeShowsTheSignInGuide() {
        // signUp leaves a signed-in user, and its token is kept so the test can check that the
        // server drops it.
        signUp("max@account.org")
        val token = UserInfo.SingletonHolder.getInstance().token
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        settings.binding!!.clLogout.performClick()
        dialog(settings, "LogoutDialog").requireView().findViewById<TextView>(R.id.confirmView)!!.performClick()

        var intent: Intent? = null
        // The next screen starts only after the server answers, so the wait polls for it and keeps
        // the intent.
        idleUntil { intent = shadowOf(settings).nextStartedActivity; intent != null }
        assertEquals(HomeActivity::class.java.name, intent!!.component!!.className)
        assertEquals(settings.getString(R.string.mine_signed_out_successfully), toast())
        assertFalse(UserInfo.SingletonHolder.getInstance().hasToken())
        // The server's tokens map is private, so reflection reads it; the old token must be gone
        // from it.
        val tokens = server.javaClass.getDeclaredField("tokens").also { it.isAccessible = true }.get(server) as Map<*, *>
        assertFalse(tokens.containsKey(token))
        // Home built from the very intent that settings started shows the sign-in guide again.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, (home.binding as ActivityHomeLayoutBinding).loginGuide.visibility)
    }

    /** Job 7: account management's password row; a wrong current password gets the server's message, unequal new ones the screen's. */
    @Test
    fun changePasswordChecksTheOldOneOnTheServer() {
        signedIn("kit@account.org", "abcd1234", "13800138003")
        val account = accountManagement()
        account.binding!!.tvSettingPassword.performClick()
        val change = next(account, ChangePasswordActivity::class.java)
        val screen = change.viewBinding
        assertEquals(change.getString(R.string.forget_setting_new_password), screen.titleText.text.toString())
        assertEquals(change.getString(R.string.dialog_confirm_text), screen.submitButton.text.toString())
        // Three tries: a wrong current password, a new password its confirm doesn't match, then a
        // good change.
        for ((old, confirm) in listOf("wrong1234" to "efgh5678", "abcd1234" to "efgh5679", "abcd1234" to "efgh5678")) {
            // The toast is reset each round, so a wait or assert reads only that try's toast.
            ToastUtils.toast = null
            screen.oldPasswordInput.editText.setText(old)
            screen.newPasswordInput.editText.setText("efgh5678")
            screen.confirmPasswordInput.editText.setText(confirm)
            screen.submitButton.performClick()
            // Only the server knows the current password, so its message is waited for; the
            // mismatch is the screen's own message and is there at once.
            if (old == "wrong1234") idleUntil { toast() == "The current password is wrong" }
            else if (confirm == "efgh5679") assertEquals(change.getString(R.string.sign_up_passwords_inconsistent), toast())
        }

        // A good change goes back to sign-in in mode 0 and signs the user out.
        assertEquals(0, next(change, MobileOperationActivity::class.java).smsTypeId)
        assertEquals(change.getString(R.string.mine_account_manage_change_password_successfully), toast())
        assertEquals("efgh5678", user("kit@account.org").getString("password"))
        assertFalse(UserInfo.SingletonHolder.getInstance().hasToken())
    }

    /** Job 8: the privacy switch is saved on the server and comes back with the next sign-in. */
    @Test
    fun accountPrivacyIsSavedAndShownAgainAfterSigningInAgain() {
        signedIn("nia@account.org", "abcd1234", "13800138005")
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        settings.binding!!.clPrivacySetting.performClick()
        val privacy = next(settings, AccountPrivacyActivity::class.java)
        val title = privacy.findViewById<TextView>(R.id.title_text)!!
        // A new account shows as public at first.
        assertEquals(privacy.getString(R.string.mine_account_manage_privacy_public), title.text.toString())
        title.performClick()
        // The test picks private through the dialog's cancel view, and the server then holds
        // privacyType 2.
        dialog(privacy, "PrivacySettingDialog").requireView().findViewById<TextView>(R.id.cancelView)!!.performClick()
        idleUntil { user("nia@account.org").getIntValue("privacyType") == 2 }
        // The title changes only after the server's answer, so it is waited on too.
        idleUntil { title.text.toString() == privacy.getString(R.string.mine_account_manage_privacy_private) }

        // Clearing UserInfo drops the local copy, so the screen built after the new sign-in can
        // only show what the server sends back.
        UserInfo.SingletonHolder.getInstance().clear()
        logIn("nia@account.org", "abcd1234")
        idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
        val again = Robolectric.buildActivity(AccountPrivacyActivity::class.java).setup().get()
        assertEquals(again.getString(R.string.mine_account_manage_privacy_private),
            again.findViewById<TextView>(R.id.title_text)!!.text.toString())
    }

    /** Job 9: cancel the account from account management with an SMS code; the result screen, then no more sign-in. */
    @Test
    fun cancellingTheAccountWithACodeShowsTheResultAndEndsSignIn() {
        signedIn("lea@account.org", "abcd1234", "13800138004")
        val account = accountManagement()
        account.binding!!.tvCancelAccount.performClick()
        val cancel = next(account, AccountCancelActivity::class.java)
        cancel.findViewById<TextView>(R.id.cancel_text)!!.performClick()
        // Confirming leads to SMS verification in mode 5, with the bound number already typed in.
        dialog(cancel, "cancelDialog").requireView().findViewById<TextView>(R.id.confirmView)!!.performClick()
        val verify = next(cancel, MobileOperationActivity::class.java)
        assertEquals(5, verify.smsTypeId)
        assertEquals("13800138004", verify.binding!!.mobileInput.ediTextString)
        typeCode(verify.binding!!, "13800138004")
        // The real code is kept before a wrong one replaces it.
        val code = verify.binding!!.codeInput.getEdiTextString()
        verify.binding!!.codeInput.getEditText().setText("000000")
        verify.binding!!.signInButton.performClick()
        // A wrong code gets the server's message and leaves the account as it was.
        idleUntil { toast() == "The verification code is wrong or has expired" }
        assertFalse(user("lea@account.org").getBooleanValue("cancelled"))
        // The code sent earlier still works after the failed try.
        verify.binding!!.codeInput.getEditText().setText(code)
        verify.binding!!.signInButton.performClick()

        val result = next(verify, AccountCancelResultActivity::class.java)
        // On success the record is marked cancelled and the local session ends.
        assertTrue(user("lea@account.org").getBooleanValue("cancelled"))
        assertFalse(UserInfo.SingletonHolder.getInstance().hasToken())
        result.findViewById<TextView>(R.id.confirmView)!!.performClick()
        // The result screen's confirm goes to sign-in in mode 0.
        assertEquals(0, next(result, MobileOperationActivity::class.java).smsTypeId)

        logIn("lea@account.org", "abcd1234")
        // Signing in again with the same credentials is refused by the server.
        idleUntil { toast() == "This account has been cancelled" }
    }

    /** WeChat as this machine can't have it: an installed package, and its answer handed to the app's entry activity as the SDK sends it. */
    private fun weChatInstalled() {
        // A package installed under WeChat's package name lets the SDK see WeChat as present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        freshBus()
    }

    /** Screens left open by earlier tests and steps stay registered on the bus: a fresh bus keeps WeChat's answer to the screens opened next. */
    private fun freshBus() =
        EventBus::class.java.getDeclaredField("defaultInstance").also { it.isAccessible = true }.set(null, null)

    /** WeChat's answer to an auth request: code (or errCode) handed to <package>.wxapi.WXEntryActivity, as WeChat does through the SDK. */
    private fun weChatAnswers(code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        val app = RuntimeEnvironment.getApplication()
        // A SendAuth.Resp with the given code and errCode and a fixed state.
        val resp = SendAuth.Resp().also { it.errCode = errCode; it.code = code; it.state = "wechat_sdk_toy_login" }
        val args = MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.content = "weixin://sendresp"
            // The bundle holds the answer as toBundle writes it, plus the token entry.
            it.bundle = Bundle().also { b -> resp.toBundle(b); b.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        }
        // The wrapper reports WeChat's package name, so the message goes to this app's package as
        // if sent from WeChat.
        MMessageActV2.send(object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }, args)
        val answer = shadowOf(app).nextStartedActivity
        // The SDK's send starts the app's WXEntryActivity with the answer, and building that
        // activity from the intent lets it pass the answer on.
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The auth request the SDK sent to WeChat. */
    private fun authRequested(from: Activity) {
        // The SDK may start WeChat from the application or from the screen, so both shadows are
        // checked.
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)
    }

    /** Job 5: WeChat login; a new WeChat user binds a mobile number (mode 8) and is signed in; the next time signs in at once; a denial gets the toast. */
    @Test
    fun weChatLoginBindsANewUsersMobileThenSignsInAtOnce() {
        UserInfo.SingletonHolder.getInstance().clear()
        weChatInstalled()
        // Two codes for the same unionId: one for the first WeChat sign-in and one for the next.
        store("wxAuth", JSONObject().fluentPut("code", "wx-code-ola-1").fluentPut("unionId", "union-ola").fluentPut("wxNickname", "Ola"))
        store("wxAuth", JSONObject().fluentPut("code", "wx-code-ola-2").fluentPut("unionId", "union-ola").fluentPut("wxNickname", "Ola"))
        // Step 1 is a new WeChat user, step 2 the same user again, and step 3 a denied request.
        for (step in 1..3) {
            // Nulling EventBus's private defaultInstance makes getDefault build a new bus, so each
            // round's Home and mobile screen are the only subscribers.
            freshBus()
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            (home.binding as ActivityHomeLayoutBinding).loginGuide.findViewById<TextView>(R.id.guide_text_view)!!.performClick()
            val mobile = next(home, MobileOperationActivity::class.java)
            mobile.binding!!.privacyCheckBox.isChecked = true
            mobile.binding!!.loginWechat.performClick()
            authRequested(mobile)
            when (step) {
                1 -> {
                    weChatAnswers("wx-code-ola-1")
                    val bind = next(mobile, MobileOperationActivity::class.java)
                    // An unknown unionId leads to binding a mobile in mode 8.
                    assertEquals(8, bind.smsTypeId)
                    bind.binding!!.mobileInput.editText.setText("13800138006")
                    typeCode(bind.binding!!, "13800138006")
                    bind.binding!!.signInButton.performClick()
                    idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
                    // The new account with that mobile carries the unionId, and UserInfo marks
                    // WeChat as bound with 1.
                    assertEquals("union-ola", stored("user").first { it.getString("mobile") == "13800138006" }.getString("unionId"))
                    assertEquals(1, UserInfo.SingletonHolder.getInstance().bindWeiXin)
                    // Signs out before the next round.
                    UserInfo.SingletonHolder.getInstance().clear()
                }
                2 -> {
                    weChatAnswers("wx-code-ola-2")
                    // The unionId is now known, so the second code signs in at once, to the
                    // account bound in step 1.
                    idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
                    assertEquals("13800138006", UserInfo.SingletonHolder.getInstance().mobile)
                    assertEquals("Ola", UserInfo.SingletonHolder.getInstance().wxNickname)
                    UserInfo.SingletonHolder.getInstance().clear()
                }
                3 -> {
                    weChatAnswers(null, BaseResp.ErrCode.ERR_AUTH_DENIED)
                    // A denial shows the app's toast and signs nobody in.
                    assertEquals(mobile.getString(R.string.login_auth_denied_toast), toast())
                    assertFalse(UserInfo.SingletonHolder.getInstance().hasToken())
                }
            }
        }
    }

    /** Job 6 (WeChat): account management binds WeChat with WeChat's answer, shows it, and unbinds it on confirm. */
    @Test
    fun accountManagementBindsAndUnbindsWeChat() {
        // Signs in first, then makes WeChat present and gives the server the answer for its code.
        signedIn("ned@account.org", "abcd1234", "13800138007")
        weChatInstalled()
        store("wxAuth", JSONObject().fluentPut("code", "wx-code-ned").fluentPut("unionId", "union-ned").fluentPut("wxNickname", "Ned"))
        val account = accountManagement()
        val screen = account.binding!!
        // An unbound account shows the bind label on the WeChat row.
        assertEquals(account.getString(R.string.mine_account_manage_bind), screen.wechatNumberView.text.toString())
        screen.wechatNumberView.performClick()
        authRequested(account)
        weChatAnswers("wx-code-ned")
        // The row turns to bound once the server has the unionId, and the WeChat nickname is
        // shown.
        idleUntil { screen.wechatNumberView.text.toString() == account.getString(R.string.mine_account_manage_bound) }
        assertEquals("Ned", screen.tvWechatNickname.text.toString())
        assertEquals("union-ned", user("ned@account.org").getString("unionId"))

        // A click on a bound row asks to unbind through a confirm dialog.
        screen.wechatNumberView.performClick()
        dialog(account, "bindWxDialog").requireView().findViewById<TextView>(R.id.confirmView)!!.performClick()
        idleUntil { screen.wechatNumberView.text.toString() == account.getString(R.string.mine_account_manage_bind) }
        assertEquals(account.getString(R.string.unbind_successfully_toast), toast())
        // A null unionId counts as unbound, just as an empty one does.
        assertEquals("", user("ned@account.org").getString("unionId") ?: "")
    }

    /** Job 6 (mobile): account management's mobile row: the bound number's code, a new number's code; the new number is bound and signs in. */
    @Test
    fun accountManagementChangesTheBoundMobileNumberByCodes() {
        signedIn("oto@account.org", "abcd1234", "13800138008")
        val account = accountManagement()
        // The number is shown with the +86 from the country code that signedIn put on the record.
        assertEquals("+86 13800138008", account.binding!!.mobileNumberView.text.toString())
        assertEquals(account.getString(R.string.mine_account_manage_bound), account.binding!!.mobileStatusView.text.toString())
        account.binding!!.mobileStatusView.performClick()
        val verify = next(account, MobileOperationActivity::class.java)
        // First the bound number's code is checked in mode 3, then the new number's in mode 4.
        assertEquals(3, verify.smsTypeId)
        typeCode(verify.binding!!, "13800138008")
        verify.binding!!.signInButton.performClick()

        val change = next(verify, MobileOperationActivity::class.java)
        assertEquals(4, change.smsTypeId)
        change.binding!!.mobileInput.editText.setText("13800138009")
        typeCode(change.binding!!, "13800138009")
        change.binding!!.signInButton.performClick()
        // After the change the route goes back to sign-in in mode 0.
        val signIn = next(change, MobileOperationActivity::class.java)
        assertEquals(0, signIn.smsTypeId)
        assertEquals(change.getString(R.string.bind_successfully_toast), toast())
        assertEquals("13800138009", user("oto@account.org").getString("mobile"))

        signIn.binding!!.mobileInput.editText.setText("13800138009")
        typeCode(signIn.binding!!, "13800138009")
        signIn.binding!!.privacyCheckBox.isChecked = true
        signIn.binding!!.signInButton.performClick()
        idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
        // Signing in with the new number reaches the same account, known by its email.
        assertEquals("oto@account.org", UserInfo.SingletonHolder.getInstance().email)
    }

    /** Job 6 (email): a mobile account binds an email on account management with the code sent to it and a password, signs in with them, then unbinds it. */
    @Test
    fun accountManagementBindsAnEmailWithAPasswordThenUnbindsIt() {
        // This account is made by mobile sign-in, so it has no email yet.
        UserInfo.SingletonHolder.getInstance().clear()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.binding as ActivityHomeLayoutBinding).loginGuide.findViewById<TextView>(R.id.guide_text_view)!!.performClick()
        val mobile = next(home, MobileOperationActivity::class.java)
        mobile.binding!!.mobileInput.editText.setText("13800138010")
        typeCode(mobile.binding!!, "13800138010")
        mobile.binding!!.privacyCheckBox.isChecked = true
        // A new number signs in with its SMS code alone, and the wait ends when a token is held.
        mobile.binding!!.signInButton.performClick()
        idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
        next(mobile, HomeActivity::class.java)

        val account = accountManagement()
        // With no email yet, the email row shows the bind label.
        assertEquals(account.getString(R.string.mine_account_manage_bind), account.binding!!.emailBindStatusView.text.toString())
        account.binding!!.emailBindStatusView.performClick()
        val bind = next(account, BindEmailActivity::class.java).viewBinding
        bind.emailInput.editText.setText("pia@account.org")
        bind.codeInput.getSendButton().performClick()
        idleUntil { server.code("pia@account.org") != null }
        bind.codeInput.getEditText().setText(server.code("pia@account.org"))
        bind.actionText.performClick()
        // The password screen reached from binding an email gets sendSymbol 5.
        val setPassword = next(bind.root.context as Activity, SetPasswordActivity::class.java)
        assertEquals(5, setPassword.sendSymbol)
        setPassword.binding!!.passwordInput.editText.setText("pqrs1234")
        setPassword.binding!!.confirmInput.editText.setText("pqrs1234")
        setPassword.binding!!.submitText.performClick()
        assertEquals(0, next(setPassword, MobileOperationActivity::class.java).smsTypeId)
        // The record is found by its mobile, because its email is what is being checked, and it is
        // kept for the wait at the end.
        val stored = stored("user").first { it.getString("mobile") == "13800138010" }
        assertEquals("pia@account.org", stored.getString("email"))

        // The email and password now sign in to the same account, which still has its mobile.
        val login = logIn("pia@account.org", "pqrs1234")
        idleUntil { UserInfo.SingletonHolder.getInstance().hasToken() }
        next(login, HomeActivity::class.java)
        assertEquals("13800138010", UserInfo.SingletonHolder.getInstance().mobile)
        val again = accountManagement()
        assertEquals("pia@account.org", again.binding!!.accountView.text.toString())
        again.binding!!.emailBindStatusView.performClick()
        val unbind = next(again, BindEmailActivity::class.java).viewBinding
        // The unbind screen opens with the bound email filled in.
        assertEquals("pia@account.org", unbind.emailInput.ediTextString)
        unbind.codeInput.getSendButton().performClick()
        idleUntil { server.code("pia@account.org") != null }
        unbind.codeInput.getEditText().setText(server.code("pia@account.org"))
        unbind.actionText.performClick()
        // stored holds the server's live record, so the wait sees its email go once the unbind is
        // done.
        idleUntil { stored.getString("email") == null }
        idleUntil { again.binding!!.emailBindStatusView.text.toString() == again.getString(R.string.mine_account_manage_bind) }
        assertEquals(again.getString(R.string.unbind_successfully_toast), toast())
    }
}
