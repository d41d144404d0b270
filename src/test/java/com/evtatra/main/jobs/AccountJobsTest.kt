package com.evtatra.main.jobs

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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val server = TestServer.server

    /** The text the app's one reused toast shows. */
    private fun toast() =
        ToastUtils.toast?.view?.findViewById<TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString()

    /** The screen from started: waits for it (requests answer on other threads), checks its class, builds it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Home's sign-in guide, then the mobile screen's "sign in with account": the email login screen. */
    private fun loginScreen(): LoginActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.binding as ActivityHomeLayoutBinding).loginGuide.findViewById<TextView>(R.id.guide_text_view)!!.performClick()
        val mobile = next(home, MobileOperationActivity::class.java)
        assertEquals(0, mobile.smsTypeId)
        mobile.binding!!.loginAccount.performClick()
        return next(mobile, LoginActivity::class.java)
    }

    /** Signs email up from the login screen's "sign up", through the code and the password step. */
    private fun register(email: String, password: String): SetPasswordActivity {
        val login = loginScreen()
        login.binding!!.registerText.performClick()
        val register = next(login, RegisterActivity::class.java).binding!!
        register.phoneInput.editText.setText(email)
        register.codeInput.getSendButton().performClick()
        idleUntil { server.code(email) != null }
        register.codeInput.getEditText().setText(server.code(email))
        register.agreementCheck.isChecked = true
        register.registerButton.performClick()
        val setPassword = next(register.root.context as Activity, SetPasswordActivity::class.java)
        setPassword.binding!!.passwordInput.editText.setText(password)
        setPassword.binding!!.confirmInput.editText.setText(password)
        setPassword.binding!!.submitText.performClick()
        return setPassword
    }

    /** Job 1: sign-up by email with a code, then on to sign in. */
    @Test
    fun registerByEmailWithACodeThenGoesOnToSignIn() {
        val setPassword = register("eve@account.org", "abcd1234")

        val signIn = next(setPassword, MobileOperationActivity::class.java)
        assertEquals(0, signIn.smsTypeId)
        assertEquals(setPassword.getString(R.string.sign_up_setting_password_successfully), toast())
        assertEquals(null, server.code("eve@account.org"))
    }

    /** Job 2: email and password; a wrong password and an unknown account get the server's message. */
    @Test
    fun logInByEmailAndPasswordGetsTheServersMessageWhenWrong() {
        next(register("fay@account.org", "abcd1234"), MobileOperationActivity::class.java)
        val login = loginScreen()
        val screen = login.binding!!
        screen.agreementCheck.isChecked = true
        for ((email, password) in listOf("fay@account.org" to "wrong1234", "gus@account.org" to "abcd1234")) {
            screen.phoneInput.editText.setText(email)
            screen.passwordInput.editText.setText(password)
            screen.loginButton.performClick()
            idleUntil { toast() == "The email or the password is wrong" }
            ToastUtils.toast = null
        }

        screen.phoneInput.editText.setText("fay@account.org")
        screen.passwordInput.editText.setText("abcd1234")
        screen.loginButton.performClick()

        // No mobile is bound yet: the next step binds one, with the credentials typed here.
        val bind = next(login, MobileOperationActivity::class.java)
        assertEquals(9, bind.smsTypeId)
        assertEquals("fay@account.org", bind.email)
    }

    /** A password of 7 characters gets the login screen's own message; nothing is sent. */
    @Test
    fun aShortPasswordGetsTheLengthMessage() {
        val login = loginScreen()
        val screen = login.binding!!
        screen.agreementCheck.isChecked = true
        screen.phoneInput.editText.setText("hal@example.org")
        screen.passwordInput.editText.setText("abc1234")
        screen.loginButton.performClick()

        assertEquals("Password must be 8 to 16 letters and digits", toast())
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        val row = list.getChildAt(1)
        val dialCode = row.findViewById<TextView>(R.id.codeView)!!.text.toString()
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dialCode, screen.areaCode.text.toString())

        val util = PhoneNumberUtil.getInstance()
        val region = util.getRegionCodeForCountryCode(dialCode.substring(1).toInt())
        val number = util.getNationalSignificantNumber(util.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE))
        screen.mobileInput.editText.setText(number)
        screen.signupVerificationTv.getSendButton().performClick()
        idleUntil { server.code(number) != null }
        screen.codeInput.getEditText().setText(server.code(number))
        screen.privacyCheckBox.isChecked = true
        screen.signInButton.performClick()

        idleUntil { UserInfo.SingletonHolder.getInstance().mobile == number }
        assertEquals(dialCode.substring(1), UserInfo.SingletonHolder.getInstance().countryCode)
    }
}
