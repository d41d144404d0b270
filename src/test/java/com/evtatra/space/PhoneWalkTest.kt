/*
 * Walks the app by touch on a 360 x 740 dp phone. It agrees to the privacy dialog, then follows
 * Home's guide text to the mobile, login and register screens. After signing up, it switches
 * Home's tabs and opens settings from the mine header. Every tap goes through touch, which fails
 * on a control of zero size or one lying outside its window, and next waits for each started
 * intent before building that screen.
 */
package com.evtatra.space

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.widget.PrivacyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ways in from the start on a phone of 360 x 740 dp, each control touched where it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {

    /**
     * Runs settle after every test, whether it passed or failed.
     */
    @org.junit.After
    fun endRunningWork() = settle()

    init {
        // Reading the lazy property starts the shared test server and sets the app.server property
        // before any activity in this class is built.
        TestServer.server
    }

    /** Fails when the view is 0 px or off its window; else touches its centre through the window, as a finger does. */
    private fun touch(view: View) {
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The id's entry name labels the failure messages, so each touched view needs a resource
        // id for this lookup to succeed.
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        // Coordinates are relative to the window, so a view laid out partly past the right or
        // bottom edge fails even when its own size is fine.
        assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and one point, so the pair reads as a tap rather
            // than a long press or drag; dispatching from the root lets parents intercept as they
            // would on a device.
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs what the tap posted to the main looper before the caller checks the result.
        idle()
    }

    private fun <T : Activity> touchInto(from: Activity, view: View, type: Class<T>): T {
        touch(view)
        return next(from, type)
    }

    @Test
    fun signInScreensHomeTabsAndMineHeaderTakeTouchesOnAPhone() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog appears after setup, so the test polls until it can be found by its tag.
        idleUntil { splash.supportFragmentManager.findFragmentByTag("privacyDialog") != null }
        touch((splash.supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment).binding!!.okView)
        val home = next(splash, HomeActivity::class.java)

        val mobile = touchInto(home, home.findViewById<View>(R.id.guide_text_view)!!, MobileOperationActivity::class.java)
        val login = touchInto(mobile, mobile.binding!!.loginAccount, LoginActivity::class.java)
        val register = touchInto(login, login.binding!!.registerText, RegisterActivity::class.java)
        touch(register.binding!!.codeInput.getSendButton())
        touch(register.binding!!.imageView)
        // Touching the register screen's image view closes that screen.
        assertTrue(register.isFinishing)

        // Everything so far ran signed out; signing up keeps a session, so the freshly built Home
        // lets every tab open.
        signUp("phone@walk.org")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val signedIn = controller.get()
        val tabs = (signedIn.binding as ActivityHomeLayoutBinding).navigationTab
        touch(tabs.rightIcon)
        // The right icon selects page 2 and the center icon then selects page 1.
        assertEquals(2, (signedIn.binding as ActivityHomeLayoutBinding).viewPager.currentItem)
        touch(tabs.centerIcon)
        assertEquals(1, (signedIn.binding as ActivityHomeLayoutBinding).viewPager.currentItem)
        touch(tabs.rightIcon)
        val mine = (signedIn.mineFragment as NewMineFragment).binding as FragmentMineCenterLayoutBinding
        // These header views are only checked for a non-zero size; they are not touched.
        for (view in listOf(mine.headerStartView, mine.headerEndView, mine.headerActionView, mine.profileActionButton, mine.followLabelView))
            assertTrue(view.width > 0 && view.height > 0)
        val settings = touchInto(signedIn, mine.headerMoreView, NewSettingActivity::class.java)
        touch(settings.binding!!.ivBack)
        assertTrue(settings.isFinishing)
        // Its tabs' lists stay subscribed to the app's events until Home goes, and the session stays until cleared.
        controller.pause().stop().destroy()
        app.listener.UserInfo.SingletonHolder.getInstance().clear()
    }
}
