/*
 * Checks the recommend tab's banner indicator settings and the signed-out route from the notices
 * screen under Robolectric. Banners are put on the server before Home opens, so the fragment's
 * first load has two pages to show. The indicator is read only after a wait on its page count,
 * because it is filled from the server's answer.
 */
package com.evtatra.main.home

import android.os.Looper
import android.view.View
import app.listener.UserInfo
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.message.MessageNotificationActivity
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class RestoredHomeTest {

    private val server = TestServer.server

    /**
     * Server.add is private, so it is called by reflection; each banner gets an id and jumpType
     * 99.
     */
    private fun addBanner(id: String) {
        val add = Server::class.java.getDeclaredMethod("add", String::class.java, JSONObject::class.java)
        add.isAccessible = true
        add.invoke(server, "banner", JSONObject().fluentPut("id", id).fluentPut("jumpType", 99))
    }

    @Test
    fun recommendBannersIndicatorIsTheRoundRectScaleSliderTheFragmentSetsUp() {
        addBanner("b1")
        addBanner("b2")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val binding = home.recommendFragment!!.binding as FragmentRecommendLayoutBinding
        // The indicator is filled when the banners arrive, and two pages mean both have loaded.
        idleUntil { binding.indicatorView.pageSize >= 2 }

        val options = binding.indicatorView.indicatorOptions
        val res = home.resources
        // The style and slide mode are compared as the int values the fragment sets on the
        // indicator options.
        assertEquals(4, options.indicatorStyle)
        assertEquals(4, options.slideMode)
        assertEquals(res.getDimensionPixelOffset(R.dimen.dp_6).toFloat(), options.normalSliderWidth)
        assertEquals(res.getDimensionPixelOffset(R.dimen.dp_12).toFloat(), options.checkedSliderWidth)
        assertEquals(res.getDimensionPixelOffset(R.dimen.dp_4).toFloat(), options.sliderGap)
        assertEquals(res.getColor(R.color.color_999999, null), options.normalSliderColor)
        assertEquals(res.getColor(R.color.color_444444, null), options.checkedSliderColor)
        assertEquals(View.VISIBLE, binding.indicatorView.visibility)
        assertEquals(500, binding.bannerViewPager.scrollDuration)
    }

    @Test
    fun signedOutTapOnASystemNoticeRowLeadsToSignIn() {
        // Clearing UserInfo signs the user out, so the row's click must lead to sign-in.
        UserInfo.SingletonHolder.getInstance().clear()
        val screen = Robolectric.buildActivity(MessageNotificationActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.cl_system)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The login screen is started from the application, so the application's shadow, not the
        // screen's, records it.
        val next = shadowOf(screen.application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
