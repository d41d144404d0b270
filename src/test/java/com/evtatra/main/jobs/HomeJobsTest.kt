package com.evtatra.main.jobs

import app.api.AccountRepository
import app.common.callback.StringCallback
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.webview.LWWebViewActivity
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val server = TestServer.server

    /** Signs up through the app's own calls; signIn also keeps the session as the sign-in screen does. */
    private fun signUp(email: String, signIn: Boolean = false): UserBean {
        val repository = AccountRepository.getInstance()
        repository.sendAccountCode(email, null, 1, 1, object : StringCallback<String> {
            override fun onSuccess(data: String) {}
            override fun onFailure(msg: String?) {}
        })
        idleUntil { server.code(email) != null }
        var user: UserBean? = null
        val body = JSON.toJSONString(mapOf("email" to email, "checkCode" to server.code(email), "password" to "secret"))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.requestWithStringCallback(repository.create(app.api.UserApi::class.java).emailRegisterV2(body),
            object : StringCallback<UserBean> {
                override fun onSuccess(data: UserBean) { user = data }
                override fun onFailure(msg: String?) {}
            }, UserBean::class.java)
        idleUntil { user != null }
        if (signIn) UserInfo.SingletonHolder.getInstance().updateFromBean(user)
        return user!!
    }

    /** Stores what no served app call creates (banners, nodes, narratives), as the server's own store does. */
    private fun add(kind: String, item: JSONObject): JSONObject {
        val add = Server::class.java.getDeclaredMethod("add", String::class.java, JSONObject::class.java)
        add.isAccessible = true
        return add.invoke(server, kind, item) as JSONObject
    }

    private fun node(owner: UserBean, name: String) = add("node", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("nodeName", name).fluentPut("clientType", 1).fluentPut("privacyType", 1))

    private fun story(owner: UserBean, name: String) = add("narrative", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("name", name).fluentPut("desc", "").fluentPut("publishState", 2)
        .fluentPut("privacyType", 1))


    @Test
    fun recommendTabShowsOthersBannersNodesStoriesAndSpacesAndABannerTapOpensItsPage() {
        val eve = signUp("eve@example.org")
        node(eve, "eve's lake"); node(eve, "eve's hill")
        story(eve, "eve's walk"); story(eve, "eve's night")
        add("banner", JSONObject().fluentPut("jumpType", 99).fluentPut("jumpData", "https://example.org/a"))
        add("banner", JSONObject().fluentPut("jumpType", 99).fluentPut("jumpData", "https://example.org/b"))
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
        signUp("hal@example.org"); signUp("ivy@example.org")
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
