/*
 * Opens the app's screens under Robolectric with the extras their callers pass. It checks four
 * things: startup, the player listener's removal, the moment draft and the phone-binding route.
 * The open helper builds the intent and runs the lifecycle through setup. It then idles the main
 * looper, so posted startup work has run before the asserts read the screen.
 */
package com.evtatra.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.LinesEditDetailsActivity
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.node.view.NodeActivity
import com.evtatra.main.request.bean.ArtItem
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.main.trace.TraceActivity
import com.evtatra.main.ui.login.BindingActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.MineActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, type)
        // Ints go in as ints and everything else as its string, so "from" to -1 is an int extra
        // and "explore_Link_type" to "1" is a string one.
        extras.forEach { (key, value) -> if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun eachScreenInflatesItsBindingWithTheExtrasItsCallersPass() {
        val screens = listOf(
            open(HomeExploreMoreActivity::class.java, "userId" to "u1", "nickname" to "ann", "from" to -1, "spaceId" to "s1", "tab_position" to 0),
            open(MomentActivity::class.java),
            open(TraceActivity::class.java),
            open(MessageActivity::class.java),
            open(ThemeActivity::class.java, "THEME_SPACE_ID" to "s1", "THEME_NAME" to "sea"),
            open(MineActivity::class.java),
            open(NodeActivity::class.java, "NODE_COLLECTION_NAME" to "shells", "NODE_COLLECTION_ID" to "c1"),
            open(BindingActivity::class.java, "loginType" to 3, "unionid" to "w1"),
            open(LinesEditDetailsActivity::class.java, "explore_Link_id" to "l1", "explore_Link_type" to "1"),
        )
        // The class name labels the failure; a screen fails if it finished itself during setup or
        // has no content view.
        screens.forEach { assertFalse(it.javaClass.simpleName, it.isFinishing || it.findViewById<android.view.View>(android.R.id.content) == null) }
    }

    @Test
    fun theLinkScreenLetsGoOfThePlayerWhenItCloses() {
        // Signed out, the link's answer would end the session, and with it every player listener (AppNetworkConfig).
        signUp("lena@screens.org")
        val intent = Intent(app, LinesEditDetailsActivity::class.java).putExtra("explore_Link_id", "l1").putExtra("explore_Link_type", "1")
        val screen = Robolectric.buildActivity(LinesEditDetailsActivity::class.java, intent).setup()
        // Setup registers the screen's listener with MusicManager, and destroy must take it out
        // again.
        val listener = screen.get().musicListener
        assertTrue(MusicManager.getInstance().listeners.contains(listener))
        screen.destroy()
        assertFalse(MusicManager.getInstance().listeners.contains(listener))
    }

    @Test
    fun momentDraftKeepsOnlyFilledItemsForTheNextVisit() {
        val moment = open(MomentActivity::class.java)
        // One art item with content and one holding only an empty string.
        val item = SpatialPatchListBean(nodeName = "dune", artItem = mutableListOf(ArtItem(mutableListOf("a")), ArtItem(mutableListOf(""))))
        moment.saveDraft(mutableListOf(item))

        val next = open(MomentActivity::class.java)

        // A fresh screen reads the draft back: the item stays, with only its non-empty art item.
        assertEquals(listOf("dune"), next.spatialPatchList!!.map { it.nodeName })
        assertEquals(listOf(listOf("a")), next.spatialPatchList!![0].artItem!!.map { it.content })
    }

    @Test
    fun bindingAPhoneOpensTheSmsCodeScreenInItsBindMode() {
        val binding = open(BindingActivity::class.java, "loginType" to 3, "unionid" to "w1")

        // The click starts the next screen at once, so no looper run is needed before reading it.
        binding.binding.signUpPhone.performClick()

        val next = shadowOf(binding).nextStartedActivity
        assertEquals(MobileOperationActivity::class.java.name, next.component!!.className)
        // 0 is getIntExtra's default, so a missing mobileType fails just as a wrong one does.
        assertEquals(8, next.getIntExtra("mobileType", 0))
    }
}
