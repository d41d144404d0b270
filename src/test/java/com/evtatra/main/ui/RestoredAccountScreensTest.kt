/*
 * Covers two account screens in one test. It checks that the password row of account management
 * starts the change-password screen. It then checks that the set-password screen, opened with no
 * extras, shows its sign-up title and next-step label. Its submit text stays unclickable until a
 * password is typed. Reading TestServer.server starts the shared test server before any screen is
 * built.
 */
package com.evtatra.main.ui

import android.os.Looper
import com.evtatra.main.R
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.space.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestoredAccountScreensTest {

    private val server = TestServer.server

    @Test
    fun passwordRowOpensChangePasswordAndSetPasswordTitlesItsScreenAndEnablesItsButtonOnceAPasswordIsTyped() {
        val account = Robolectric.buildActivity(AccountManagementActivity::class.java).setup().get()
        account.binding!!.tvSettingPassword.performClick()
        val next = shadowOf(account).nextStartedActivity
        // Only the started intent is inspected; the change-password screen itself is never built
        // here.
        assertEquals(ChangePasswordActivity::class.java.name, next.component!!.className)

        // With no extras, as SetPasswordActivity.start(context, null) opens it.
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = screen.binding!!
        assertEquals(screen.getString(R.string.sign_up_set_password), binding.titleText.text.toString())
        assertEquals(screen.getString(R.string.sign_up_next_step), binding.submitText.text.toString())
        // With the password field still empty, the submit text refuses clicks.
        assertFalse(binding.submitText.isClickable)

        binding.passwordInput.editText.setText("abcd1234")

        // Setting the text is enough: the screen reacts to the edit itself, with no click or
        // looper run in between.
        assertTrue(binding.submitText.isClickable)
    }
}
