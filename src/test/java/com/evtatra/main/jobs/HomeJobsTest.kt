package com.evtatra.main.jobs

import com.alibaba.fastjson.JSONObject
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.webview.LWWebViewActivity
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val server = TestServer.server

    private fun node(owner: UserBean, name: String) = store("node", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("nodeName", name).fluentPut("clientType", 1).fluentPut("privacyType", 1))

    private fun story(owner: UserBean, name: String) = store("narrative", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("name", name).fluentPut("desc", "").fluentPut("publishState", 2)
        .fluentPut("privacyType", 1))


    @Test
    fun recommendTabShowsOthersBannersNodesStoriesAndSpacesAndABannerTapOpensItsPage() {
        val eve = signUp("eve@example.org", signIn = false)
        node(eve, "eve's lake"); node(eve, "eve's hill")
        story(eve, "eve's walk"); story(eve, "eve's night")
        store("banner", JSONObject().fluentPut("jumpType", 99).fluentPut("jumpData", "https://example.org/a"))
        store("banner", JSONObject().fluentPut("jumpType", 99).fluentPut("jumpData", "https://example.org/b"))
        signUp("fay@example.org", signIn = true)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val recommend = home.recommendFragment!!
        val binding = recommend.binding as FragmentRecommendLayoutBinding
        val nodes = { binding.nodeView.mRecyclerView!!.adapter as com.evtatra.libray.adapter.BaseRecyclerViewAdapter<*, *> }
        idleUntil { binding.bannerViewPager.data.size >= 2 && nodes().dataList.size >= 2 && binding.rvStory.adapter!!.itemCount > 0 }
        assertTrue(recommend.spaceAdapter!!.dataList.any { it.spaceName == "eve" })

        val pager = (0 until binding.bannerViewPager.childCount).map { binding.bannerViewPager.getChildAt(it) }
            .filterIsInstance<androidx.viewpager2.widget.ViewPager2>().first()
        val pages = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        idleUntil { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        val shown = binding.bannerViewPager.data[pager.currentItem] as com.evtatra.main.home.bean.HotBannerBean
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(LWWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(shown.jumpData, opened.getStringExtra("url"))
    }

    @Test
    fun hotSpacesMoreOpensTheFullListOfSpaces() {
        signUp("hal@example.org", signIn = false); signUp("ivy@example.org", signIn = false)
        signUp("jon@example.org", signIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val binding = home.recommendFragment!!.binding as FragmentRecommendLayoutBinding
        idleUntil { binding.tvHotSpaceMore.visibility == android.view.View.VISIBLE }

        binding.tvHotSpaceMore.performClick()
        val comm = Robolectric.buildActivity(com.evtatra.main.home.CommActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        val list = Robolectric.buildActivity(com.evtatra.main.home.HotSpaceActivity::class.java,
            shadowOf(comm).nextStartedActivity).setup().get()
        idleUntil { !list.hotSpaceAdapter!!.dataList.isEmpty() }

        val names = list.hotSpaceAdapter!!.dataList.map { it.spaceName }
        assertTrue(names.containsAll(listOf("hal", "ivy", "jon")))
    }
}
