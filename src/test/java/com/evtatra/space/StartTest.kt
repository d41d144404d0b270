/*
 * Covers the splash's first-run and later-run paths and what Home does once reached. Agreeing to
 * the privacy dialog stores alreadyOpened and starts Home, while cancelling only finishes the
 * splash. A stored flag skips the dialog entirely. A deep link's query values arrive as a posted
 * LinkInfo event, and no sticky copy remains once Home is built. privacyDialog polls the main
 * looper because the dialog shows up after setup.
 */
package com.evtatra.space

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.browse.BrowseFragment
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.PrivacyDialogFragment
import app.listener.UserInfo
import model2.LinkInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    init {
        // Starts the shared test server before any activity in this class is built.
        TestServer.server
    }

    private fun privacyDialog(splash: FragmentActivity): PrivacyDialogFragment {
        idleUntil { splash.supportFragmentManager.findFragmentByTag("privacyDialog") != null }
        return splash.supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment
    }

    @Test
    fun firstRunShowsPrivacyDialogAndAgreeOpensHomeWithItsTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        privacyDialog(splash).binding!!.okView.performClick()

        assertEquals(true, MmkvStore.getBoolean("alreadyOpened"))
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)

        // Clearing the base URL first makes the wait below prove that this Home fetched it, rather
        // than finding one left by an earlier test.
        upload.ImageUrlUtils.ossBaseUrl = null
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val binding = home.binding as ActivityHomeLayoutBinding
        // Home asks for the storage address that images are read from, signed out too.
        idleUntil { upload.ImageUrlUtils.ossBaseUrl != null }
        assertEquals(3, binding.viewPager.adapter!!.itemCount)
        assertTrue(home.recommendFragment is RecommendFragment)
        assertTrue(home.browseFragment is BrowseFragment)
        assertTrue(home.mineFragment is NewMineFragment)
        // Without a session the other tabs send the user back to the first one.
        binding.navigationTab.selectTab(1, true)
        // Selecting tab 1 with no token leaves the pager on page 0.
        assertEquals(0, binding.viewPager.currentItem)
        // A token the server never issued is enough to open the other tabs here.
        UserInfo.instance!!.token = "session"
        binding.navigationTab.selectTab(1, true)
        assertEquals(1, binding.viewPager.currentItem)
        binding.navigationTab.selectTab(2, true)
        assertEquals(2, binding.viewPager.currentItem)
    }

    @Test
    fun disagreeClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        privacyDialog(splash).binding!!.cancelView.performClick()

        assertTrue(splash.isFinishing)
        // The flag may be unset rather than false, so the check accepts null as well.
        assertFalse(MmkvStore.getBoolean("alreadyOpened") == true)
        // The splash closed without starting any activity.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun secondStartGoesStraightToHome() {
        // Marks the app as already opened, as if an earlier run had agreed.
        MmkvStore.putValue(true, "alreadyOpened")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash moves on after a timer on another thread, so the test polls until it
        // finishes.
        idleUntil { splash.isFinishing }

        assertEquals(null, splash.supportFragmentManager.findFragmentByTag("privacyDialog"))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun deepLinkPostsItsLinkInfoForHomeToTake() {
        MmkvStore.putValue(true, "alreadyOpened")
        // Traced through the assertion below: type=9 becomes the title, id=n1 the link and
        // userId=u1 the cover of the posted LinkInfo.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lw://open?type=9&id=n1&userId=u1"))
        val catcher = LinkCatcher()
        EventBus.getDefault().register(catcher)
        // The event is posted during the splash's own lifecycle, so the catcher has it by the time
        // this call returns and can be unregistered.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, link).setup().pause().stop()
        EventBus.getDefault().unregister(catcher)

        val info = catcher.info!!
        assertEquals(listOf("9", "n1", "u1"), listOf(info.title, info.link, info.cover))
        idleUntil { controller.get().isFinishing }
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        // Building Home removes the sticky LinkInfo, so the link is taken once and not picked up
        // again by a later Home.
        assertEquals(null, EventBus.getDefault().getStickyEvent(LinkInfo::class.java))
    }
}

/** Sees the events posted while it is registered (a Home left from another test may take a sticky one first). */
class LinkCatcher {
    /**
     * The last LinkInfo seen, or null if none arrived while registered.
     */
    var info: LinkInfo? = null

    /**
     * No thread mode is given, so EventBus delivers on the posting thread.
     */
    @Subscribe
    fun onLink(info: LinkInfo) {
        this.info = info
    }
}
