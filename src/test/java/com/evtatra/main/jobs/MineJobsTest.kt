/*
 * Robolectric tests for the mine and settings screens, version checks, liked pages, countdown,
 * crash screen, heartbeat and visit reports, trace list and host switching, all run against the
 * local TestServer. The helper follow takes the next started activity, checks its class, builds it
 * and idles. skinsSentTo swaps a server route for a recording proxy through reflection, and rows
 * reads an adapter held in a private field. Tests that change global state, such as MMKV keys, the
 * default EventBus, AppFlags, Config2.count, a system property or server routes, put it back at
 * the end or in finally blocks so later tests start from the same values.
 */
package com.evtatra.main.jobs

import com.evtatra.space.idle
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.click.ClickActionListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityAboutUsBinding
import com.evtatra.main.databinding.ActivityLicenseBinding
import com.evtatra.main.databinding.UpdateDialogLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.dialog.EditNameDialog
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.LanguageSelectionActivity
import com.evtatra.main.ui.mine.LicenseActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.AccountPrivacyActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.version.AppUpdateDialogFragment
import app.crash.CrashHandler
import app.liked.LikedNodeRefreshListener
import app.api.AppNetworkConfig
import app.config.Config2
import app.listener.UserInfo
import com.alibaba.fastjson.JSONArray
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.request.SwitchHostDialog
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.trace.TraceActivity
import com.evtatra.main.trace.TraceAdapter
import com.evtatra.main.trace.TraceFragment
import com.evtatra.main.trace.TraceMomentActivity
import com.evtatra.main.ui.moment.MomentActivity
import app.holder.IntHolder
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.widget.CommonDialogFragment
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.statistics.HeartBeatService
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.bug.ShowCrashActivity
import com.evtatra.main.countdown.CountDownActivity
import com.evtatra.main.databinding.FragmentLikedArticleLayoutBinding
import com.evtatra.main.databinding.FragmentNodeLayoutBinding
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.home.bean.Node
import com.evtatra.main.mine.StoryFragment
import com.evtatra.main.mine.like.LikedArticleFragment
import com.evtatra.main.mine.like.LikedFragment
import com.evtatra.main.mine.like.LikedLinkFragment
import com.evtatra.main.mine.like.LikedNodeFragment
import com.evtatra.main.request.bean.NewSearchArticleBean
import com.evtatra.main.databinding.ActivityThemeBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.theme.view.ThemeActivity
import com.evtatra.space.NewGuideActivity
import com.evtatra.space.TestServer
import com.evtatra.space.databinding.ActivityNewGuideBinding
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.stored
import com.evtatra.space.idleUntil
import app.util.AppFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.greenrobot.eventbus.EventBus
import server.Mine

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    /**
     * JUnit runs this after each test, whether it passed or not, so settle runs before the next
     * test.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This reads the text of the latest toast's custom layout. It returns null when no toast has
     * been shown or the layout has no tv_toast_message view, which lets idleUntil poll.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()

    /**
     * This consumes the next activity started from the given screen and fails unless it is of the
     * given class, then builds it through setup and idles. Calling it twice needs two started
     * activities.
     */
    private fun <T : android.app.Activity> follow(from: android.app.Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    /** Watches the calls the server stand-in gets on path: each one's skin header, until the returned undo runs. */
    @Suppress("UNCHECKED_CAST")
    private fun skinsSentTo(path: String, seen: MutableList<String?>): () -> Unit {
        // Reflection reads the server's private route map. getValue throws if nothing is
        // registered for the path.
        val routes = server.javaClass.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, Any>
        val route = routes.getValue(path)
        val type = Class.forName("server.Server\$Route")
        val answer = type.getDeclaredMethod("answer", Class.forName("server.Server\$Call")).apply { isAccessible = true }
        val headers = Class.forName("server.Server\$Call").getDeclaredMethod("headers").apply { isAccessible = true }
        // A dynamic proxy of the Route interface records each call's "skin" header, or null if
        // absent, then passes the call to the original route.
        routes[path] = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args ->
            seen.add((headers.invoke(args[0]) as com.sun.net.httpserver.Headers).getFirst("skin"))
            // Reflection wraps the route's own exceptions, so the cause is rethrown and the server
            // sees the same failure it would without the proxy.
            try { answer.invoke(route, *args) } catch (e: java.lang.reflect.InvocationTargetException) { throw e.targetException }
        }
        // The undo puts the original route back. Callers run it in finally so later tests hit the
        // unwrapped route.
        return { routes[path] = route }
    }

    /**
     * This builds the settings screen and idles so its initial loads finish before rows are
     * clicked.
     */
    private fun settings() = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun aboutUsFromSettingsShowsTheAppsVersionAndItsLicencesList() {
        val about = follow(settings().also { it.binding!!.clAboutLianwu.performClick() }, AboutUsActivity::class.java)

        val binding = about.binding as ActivityAboutUsBinding
        // The version row shows the app's version as "Version V1.0.0".
        assertEquals("Version V1.0.0", binding.versionView.text.toString())

        ClickActionListener(about, 25).onClick(binding.tvLicense)
        val licences = follow(about, LicenseActivity::class.java)
        val list = (licences.binding as ActivityLicenseBinding).recyclerView
        // measure(0, 0) is UNSPECIFIED in both directions, and the 4000-pixel height lets the list
        // bind rows. The test expects 7 licences.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(7, list.adapter!!.itemCount)
    }

    @Test
    fun savingALanguageKeepsItAndTheOpenScreensTakeIt() {
        // Screens of earlier tests stay registered on the shared bus; only this test's screens take the event.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // Starting from "en" means that selecting row 1 and saving changes the language to "zh".
        MmkvStore.putValue("en", "KEY_LANGUAGE")
        // The settings controller is kept so that, after the save, the test can check that an
        // already-open screen took the new locale.
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup()
        val screen = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        idle()
        val list = screen.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // The list has two languages, and row 1 is Chinese.
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.binding.save.performClick()
        idle()

        assertEquals("zh", MmkvStore.getString("KEY_LANGUAGE"))
        assertTrue(screen.isFinishing)
        // The settings screen built before the save now resolves resources in zh, even though it
        // was never restarted.
        assertEquals("zh", settings.get().resources.configuration.locales[0].language)
        // The key is reset to "en" so later tests start in the same language.
        MmkvStore.putValue("en", "KEY_LANGUAGE")
    }

    @Test
    fun homesVersionCheckShowsANewerForcedReleaseAndNothingWhenNoneIsNewer() {
        // The first release equals the app's own version. The cached result and the checked flag
        // are cleared so Home runs the check again.
        val old = Mine.release(server, "android", "1.0.0", false, "first", "")
        MmkvStore.remove("KEY_NEW_VERSION")
        AppFlags.isVersionChecked = false
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The check stores its answer in MMKV; the test waits for that and idles, then confirms no
        // update dialog appeared.
        idleUntil { MmkvStore.mmkv?.decodeParcelable("KEY_NEW_VERSION", VersionBean::class.java) != null }
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("updateDialog"))

        // A forced 1.2.0 release is registered. finally withdraws both releases so no later test
        // sees an update.
        val newer = Mine.release(server, "android", "1.2.0", true, "faster maps", "example.org/app.apk")
        try {
            AppFlags.isVersionChecked = false
            val next = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            idleUntil { next.supportFragmentManager.findFragmentByTag("updateDialog") != null }
            val dialog = next.supportFragmentManager.findFragmentByTag("updateDialog") as AppUpdateDialogFragment
            idle()
            val binding = dialog.binding as UpdateDialogLayoutBinding
            assertEquals("V1.2.0", binding.versionName.text.toString())
            assertEquals("faster maps", binding.messageView.text.toString())
            // A forced update hides the cancel button, and pressing back leaves the dialog
            // showing.
            assertEquals(View.GONE, binding.cancelView.visibility)
            dialog.dialog!!.onBackPressed()
            idle()
            assertTrue(dialog.dialog!!.isShowing)
        } finally {
            Mine.withdraw(server, newer)
            Mine.withdraw(server, old)
        }
    }

    @Test
    fun settingsRowsOpenTheirScreensAndTheModeRowSwitchesTheSkin() {
        val settings = settings()
        settings.binding!!.clAccountSafety.performClick()
        assertEquals(AccountManagementActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.binding!!.clPrivacySetting.performClick()
        assertEquals(AccountPrivacyActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // The mode row toggles KEY_THEME: 1 becomes 0, and any other value becomes 1. For example,
        // 0 becomes 1.
        val before = MmkvStore.getInt("KEY_THEME")
        settings.binding!!.clModeShift.performClick()
        idleUntil { MmkvStore.getInt("KEY_THEME") != before }
        assertEquals(if (before == 1) 0 else 1, MmkvStore.getInt("KEY_THEME"))
    }

    @Test
    fun editingTheNameSavesItAndAnEmptyNameGetsTheMessage() {
        signUp("erin@example.org")
        val screen = Robolectric.buildActivity(EditInformationActivity::class.java, Intent(app, EditInformationActivity::class.java)).setup().get()
        idleUntil { screen.binding.tvWorldName.text.toString() == "erin" }

        screen.binding.clName.performClick()
        idle()
        var dialog = screen.supportFragmentManager.findFragmentByTag(EditNameDialog::class.java.name) as EditNameDialog
        dialog.mBinding.nameEdit.setText("ErinSea")
        // The server (which answers holding its own lock) answers after the dialog has closed, as a network does.
        synchronized(server) { dialog.mBinding.confirmText.performClick() }
        // The new name and the success toast must both appear after the dialog's request
        // completes.
        idleUntil { screen.binding.tvWorldName.text.toString() == "ErinSea" && toast() == app.getString(R.string.toast_edit_success) }

        screen.binding.clName.performClick()
        idle()
        dialog = screen.supportFragmentManager.findFragmentByTag(EditNameDialog::class.java.name) as EditNameDialog
        // Confirming an empty name shows "Enter a name" and leaves the shown name as it was.
        dialog.mBinding.nameEdit.setText("")
        dialog.mBinding.confirmText.performClick()
        idleUntil { toast() == "Enter a name" }
        assertEquals("ErinSea", screen.binding.tvWorldName.text.toString())
    }

    @Test
    fun theGuidesThemeScreenListsTheSpacesThemesSentWithTheChosenSkin() {
        val user = signUp("tess@mine.org")
        // Two collections belong to the user's space and one to another space, so the theme list
        // must hold exactly 2.
        store("nodeCollection", JSONObject().fluentPut("spaceId", user.spaceId).fluentPut("nodeCollectionName", "Rivers"))
        store("nodeCollection", JSONObject().fluentPut("spaceId", user.spaceId).fluentPut("nodeCollectionName", "Hills"))
        store("nodeCollection", JSONObject().fluentPut("spaceId", "elsewhere").fluentPut("nodeCollectionName", "Dunes"))
        val settings = settings()
        val before = MmkvStore.getInt("KEY_THEME")
        settings.binding!!.clModeShift.performClick()
        idleUntil { MmkvStore.getInt("KEY_THEME") != before }
        // The header value is the stored theme after the toggle, turned into a string.
        val skin = MmkvStore.getInt("KEY_THEME").toString()

        // The list is synchronized because the proxy adds to it from the server's threads.
        val skins = java.util.Collections.synchronizedList(mutableListOf<String?>())
        val undo = skinsSentTo("theme/list", skins)
        try {
            val guide = Robolectric.buildActivity(NewGuideActivity::class.java).setup().get()
            (guide.binding as ActivityNewGuideBinding).startBtn.performClick()
            val theme = follow(guide, ThemeActivity::class.java)
            val list = (theme.binding as ActivityThemeBinding).rvTheme
            idleUntil { list.adapter!!.itemCount == 2 }
            // Exactly one theme/list call arrived, and it carried the current skin.
            assertEquals(listOf(skin), skins.toList())
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            // Row 1 is "Hills", the second collection stored for this space.
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btn_check_theme)!!
            assertEquals("Hills", row.text.toString())

            row.performClick()
            val next = shadowOf(theme).nextStartedActivity
            assertEquals(HomeExploreMoreActivity::class.java.name, next.component!!.className)
            assertEquals(user.spaceId, next.getStringExtra("spaceId"))
            // The chosen position is passed as the string "1", with the user's space id.
            assertEquals("1", next.getStringExtra("nodeCollectionPosition"))
        } finally {
            undo()
        }
    }

    /** The rows a screen's adapter (a BaseRecyclerViewAdapter kept in field of owner) holds. */
    private fun rows(owner: Any, field: String): List<Any?> =
        (owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as BaseRecyclerViewAdapter<*, *>).dataList

    @Test
    fun theLikedPagesListWhatTheUserLikesNewestFirstAndPageOn() {
        // lou owns the liked items but is not signed in. lia signs up last, so the session is
        // lia's.
        val lou = signUp("lou@mine.org", signIn = false)
        val me = signUp("lia@mine.org")
        // This stores a record of the given kind in lou's space under lou's id, with the extra
        // fields put on top.
        fun item(kind: String, vararg fields: Pair<String, Any>) =
            store(kind, JSONObject().fluentPut("spaceId", lou.spaceId).fluentPut("userId", lou.id).apply { fields.forEach { put(it.first, it.second) } })
        // This stores a like of the item's id with the given type, by lia unless another user is
        // given.
        fun like(item: JSONObject, type: Int, by: String? = me.id) =
            store("like", JSONObject().fluentPut("domainId", item.getString("id")).fluentPut("likeType", type).fluentPut("userId", by))
        // 21 coves are liked. The first page holds 20, newest first (cove21 first), and loading
        // more adds cove1 as row 20.
        val coves = (1..21).map { item("node", "nodeName" to "cove$it", "privacyType" to 1).also { n -> like(n, 2) } }
        // reef is liked by lou, not lia, so it never appears in lia's list.
        like(item("node", "nodeName" to "reef"), 2, lou.id)
        like(item("link", "anid" to coves[0].getString("id"), "bnid" to coves[1].getString("id"), "linkType" to 331, "content" to "tide line"), 331)
        listOf("on shells", "on waves").forEach { like(item("article", "content" to it, "nodeId" to coves[0].getString("id")), 4) }
        // Only the published narrative (publishState 2) is listed; the draft with state 1 is not.
        like(item("narrative", "name" to "Sea walk", "publishState" to 2), 15)
        like(item("narrative", "name" to "Draft walk", "publishState" to 1), 15)

        // Nothing in the running app opens the liked pages (LikedFragment); a screen hosts it as the mine page hosts its tabs.
        val host = settings()
        // The liked pages are hosted in the settings screen, and commitNow attaches them at once.
        val liked = LikedFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, liked).commitNow()
        val pager = liked.binding.viewPager
        // The pager is laid out and idled after each change, so the pages it shows get their
        // views.
        fun lay() { pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); pager.layout(0, 0, 1080, 1920); idle() }
        lay()
        val nodes = liked.pageFragments!![0] as LikedNodeFragment
        val nodeView = (nodes.binding as FragmentNodeLayoutBinding).nodeView
        idleUntil { rows(nodeView, "mAdapter").size == 20 }
        assertEquals("cove21", (rows(nodeView, "mAdapter")[0] as Node).nodeName)
        // onLoadMore is called directly with the page's refresh layout, as a pull-up gesture would
        // call it.
        LikedNodeRefreshListener(nodes).onLoadMore((nodes.binding as FragmentNodeLayoutBinding).smartRefreshLayout)
        idleUntil { rows(nodeView, "mAdapter").size == 21 }
        assertEquals("cove1", (rows(nodeView, "mAdapter")[20] as Node).nodeName)

        // Visiting tabs 1 to 3 makes the pager create their fragments before pageFragments is
        // read.
        for (tab in 1..3) { pager.setCurrentItem(tab, false); lay() }
        val story = liked.pageFragments!![1] as StoryFragment
        // The liked stories load on the mine centre's refresh event of type 2.
        EventBus.getDefault().post(IntHolder(2))
        idleUntil { story.binding.storyView.let { rows(it, "adapter").size } == 1 }
        assertEquals("Sea walk", (rows(story.binding.storyView, "adapter")[0] as NarrativeBean).name)
        val articles = liked.pageFragments!![2] as LikedArticleFragment
        val articleList = (articles.binding as FragmentLikedArticleLayoutBinding).recyclerView
        idleUntil { (articleList.adapter as BaseRecyclerViewAdapter<*, *>).dataList.size == 2 }
        // The articles come newest first: "on waves" was stored after "on shells".
        assertEquals(listOf("on waves", "on shells"), (articleList.adapter as BaseRecyclerViewAdapter<*, *>).dataList.map { (it as NewSearchArticleBean).content })
        val links = liked.pageFragments!![3] as LikedLinkFragment
        idleUntil { links.adapter!!.dataList.size == 1 }
        // The link's two nodes are the first two coves, in order.
        assertEquals(listOf("cove1", "cove2"), links.adapter!!.dataList[0].nodes!!.map { it.nodeName })
    }

    @Test
    fun theCountdownScreenCountsTheTimeSinceItsTimestampAndBackLeavesIt() {
        // Nothing in the running app opens the countdown screen; it is started as its note asks, with a timestamp.
        val start = System.currentTimeMillis() - 3_725_000
        val screen = Robolectric.buildActivity(CountDownActivity::class.java,
            Intent(app, CountDownActivity::class.java).putExtra("timestamp", start)).setup().get()
        // The test waits until the view shows HH:MM:SS digits, which means the first tick has run.
        idleUntil { screen.tvCountdown!!.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        assertTrue(screen.tvCountdown!!.text.toString() in setOf("01:02:06", "01:02:07"))

        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCrashIsWrittenAndTheCrashScreenShowsItAndHandsItOn() {
        // The release app (Config2.enabled false) installs no crash handler; it is set up as BaseApplication does in a build that does.
        val handler = CrashHandler().apply { context = app; crashDir = app.getExternalFilesDir(null)!!.absolutePath + "/crash/" }
        // Handling the exception starts ShowCrashActivity, which the test then reads.
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("tide table missing"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ShowCrashActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(ShowCrashActivity::class.java, started).setup().get()
        val text = screen.findViewById<TextView>(R.id.tv_text)!!.text.toString()
        // The shown text begins with the exception's string form and a newline, and the whole text
        // serves as the failure message.
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: tide table missing\n"))
        screen.findViewById<View>(R.id.tv_submit)!!.performClick()
        // Submitting opens a chooser whose wrapped intent carries the crash text exactly as shown.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(text, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Opened with no crash extras, the screen shows its fixed literal instead.
        val none = Robolectric.buildActivity(ShowCrashActivity::class.java, Intent(app, ShowCrashActivity::class.java)).setup().get()
        assertEquals("找不到崩溃日志文件，请检查是否开启文件读写权限！", none.findViewById<TextView>(R.id.tv_text)!!.text.toString())
    }

    @Test
    fun theHeartbeatTheVisitsAndTheEnteringReachTheServerWhichKeepsThem() {
        val user = signUp("hal@mine.org")
        val nodes = listOf("kelp", "wrack").map {
            // Two public nodes are stored in the user's space, so Home's feed shows them.
            store("node", JSONObject().fluentPut("nodeName", "hal $it").fluentPut("spaceId", user.spaceId)
                .fluentPut("userId", user.id).fluentPut("privacyType", 1))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A screen of the signed-in app starts the heartbeat service.
        val started = shadowOf(app).nextStartedService
        assertEquals(HeartBeatService::class.java.name, started.component!!.className)
        // The service is built from the intent Home started and created by hand; it is destroyed
        // once its heartbeat has been stored.
        val service = Robolectric.buildService(HeartBeatService::class.java, started).create().get()
        idleUntil { stored("heartbeat").any { it.getString("userId") == user.id } }
        service.onDestroy()

        // Home's node feed reports the nodes it shows; opening one reports the entering.
        val ids = nodes.map { it.getString("id") }
        // A visit record with visitType 2 must list both node ids; other ids may appear with them.
        idleUntil { stored("visit").any { it.getIntValue("visitType") == 2 && it.getJSONArray("objectIds").containsAll(ids) } }
        val feed = (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).nodeView.mRecyclerView!!
        var row: View? = null
        idleUntil {
            // Each poll measures and lays out the feed again, tall enough for rows to bind, and
            // then looks for the row whose text contains "hal wrack".
            feed.measure(0, 0); feed.layout(0, 0, 1080, 20000)
            row = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { v ->
                ArrayList<View>().also { v.findViewsWithText(it, "hal wrack", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
            row != null
        }
        row!!.performClick()
        var next: Intent? = null
        // Each poll consumes one started intent until the node details screen is found.
        idleUntil { next = shadowOf(app).nextStartedActivity; next?.component?.className == NewNodeDetailsActivity::class.java.name }
        Robolectric.buildActivity(NewNodeDetailsActivity::class.java, next).setup()
        idleUntil { stored("report").any { it.getString("objectId") == ids[1] && it.getString("action") == "enter" } }
        // The latest report for the opened node has the value 2.
        assertEquals(2, stored("report").last { it.getString("objectId") == ids[1] }.getIntValue("value"))
    }

    @Test
    fun theTraceListsTheMomentsAfterTheDraftOpensOneAndDeletesTheDraft() {
        // This stores a trace whose nodeList holds one patch per name, each with id "tim-<name>".
        fun trace(user: UserBean, vararg names: String) = store("trace", JSONObject().fluentPut("userId", user.id)
            .fluentPut("nodeList", JSONArray(names.map { JSONObject().fluentPut("id", "tim-$it").fluentPut("nodeName", it) })))
        // The other user's trace must not appear in tim's list.
        trace(signUp("tia@mine.org", signIn = false), "elsewhere")
        val me = signUp("tim@mine.org")
        val first = trace(me, "dune", "marram").getString("id")
        val second = trace(me, "jetty").getString("id")
        val draftKey = me.id + "_moment_draft_key"
        // The draft is stored under the key "<userId>_moment_draft_key", the same key whose
        // removal is checked at the end.
        MmkvStore.mmkv!!.encode(draftKey, MomentBean(mutableListOf(SpatialPatchListBean(id = "tim-draft", nodeName = "half tide"))))

        // The trace screen's opener, MineFragment's imprints row, sits on MineActivity, which nothing opens.
        val screen = Robolectric.buildActivity(TraceActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.fragments[0] as TraceFragment
        val list = fragment.binding.mRecyclerView
        val adapter = list.adapter as TraceAdapter
        idleUntil { adapter.dataList.size == 3 }
        // The draft comes first, then tim's traces newest first: second before first.
        assertEquals(listOf(true, false, false), adapter.dataList.map { it.draft })
        assertEquals(listOf(second, first), adapter.dataList.drop(1).map { it.instanceId })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // Position 2 is the first trace. Tapping its patch at index 1 opens that moment, which
        // shows both of its patches.
        val patches = (list.findViewHolderForAdapterPosition(2) as TraceAdapter.VH).binding.fragmentRecyclerView
        patches.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TraceMomentActivity::class.java.name, next.component!!.className)
        val moment = Robolectric.buildActivity(TraceMomentActivity::class.java, next).setup().get()
        // spatialPatchList is private, so it is read through reflection.
        val shown = TraceMomentActivity::class.java.getDeclaredField("spatialPatchList").apply { isAccessible = true }
        idleUntil { (shown.get(moment) as List<*>?)?.size == 2 }
        assertEquals(listOf("dune", "marram"), (shown.get(moment) as List<*>).map { (it as SpatialPatchListBean).nodeName })
        // An answer that reaches the screen once it is finishing (TraceMomentLoadListener hides the loading view) drops its dialog.
        moment.showLoadingView()
        moment.finish()
        moment.hideLoadingView()
        // After hideLoadingView runs on a finishing screen, DialogHolder holds no dialog.
        assertNull(DialogHolder.dialog)

        // The draft's patch opens the moment editor on the draft.
        (list.findViewHolderForAdapterPosition(0) as TraceAdapter.VH).binding.fragmentRecyclerView
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the draft's patch opens the moment editor with the draft's single patch.
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(MomentActivity::class.java.name, editor.component!!.className)
        val draft = Robolectric.buildActivity(MomentActivity::class.java, editor).setup().get()
        idle()
        assertEquals(listOf("half tide"), draft.spatialPatchList!!.map { it.nodeName })

        // A long press shows the row's delete button. The list is laid out again so the holder
        // rebinds before it is clicked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (list.findViewHolderForAdapterPosition(0) as TraceAdapter.VH).binding.deleteView.performClick()
        idle()
        // The confirm dialog is looked up in the fragment's child manager, not the activity's.
        val dialog = fragment.childFragmentManager.findFragmentByTag("deleteDialog") as CommonDialogFragment
        (dialog.binding as DialogLayoutBinding).confirmView.performClick()
        idle()
        // Deleting removes the draft row and its MMKV entry, leaving only the two traces.
        assertEquals(listOf(second, first), adapter.dataList.map { it.instanceId })
        assertNull(MmkvStore.mmkv!!.decodeParcelable(draftKey, MomentBean::class.java))
    }

    @Test
    fun theHostSwitchKeepsTheChosenHostWhichTheRequestsUseAndEndsTheSession() {
        // Signing up leaves a token, which is checked before and after the switch.
        signUp("hugo@mine.org")
        // With no stored host, the dialog opens with its first button checked.
        MmkvStore.remove("hostApi")
        val login = Robolectric.buildActivity(MobileOperationActivity::class.java,
            Intent(app, MobileOperationActivity::class.java).putExtra("mobileType", 0)).setup().get()
        // The slogan opens the dialog on its seventh click only in a build whose label has a "-"; this one's is "LW".
        repeat(7) { login.binding!!.ivSlogan.performClick() }
        idle()
        // Seven clicks on the slogan open no dialog in this build.
        assertNull(login.supportFragmentManager.findFragmentByTag("swithDialog"))

        // Config2.count and the app.server property are saved here so finally can restore them.
        val count = Config2.count
        val stand = System.getProperty("app.server")
        try {
            // No host is stored yet, which the first button stands for: opening the dialog keeps the session.
            // Shown as SwitchHostTrigger shows it.
            SwitchHostDialog().show(login.supportFragmentManager, "swithDialog")
            idle()
            val dialog = login.supportFragmentManager.findFragmentByTag("swithDialog") as SwitchHostDialog
            // Opening the dialog checks the first button and keeps the token.
            assertTrue(dialog.binding!!.qaButton.isChecked)
            assertTrue(UserInfo.SingletonHolder.getInstance().token != null)
            // Choosing pre stores host 2, sets Config2.count to 2, clears the token and restarts
            // the login screen.
            dialog.binding!!.preButton.performClick()
            idle()
            assertEquals(2, MmkvStore.getInt("hostApi"))
            assertEquals(2, Config2.count)
            assertNull(UserInfo.SingletonHolder.getInstance().token)
            assertEquals(MobileOperationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

            // A client the app builds now asks the chosen host (the tests' own property left aside: nothing is called).
            System.clearProperty("app.server")
            // With the property cleared, a new AppNetworkConfig's base URL comes from the stored
            // host.
            assertEquals("https://pre-api.appserver.example/app/", AppNetworkConfig().baseUrl)
        } finally {
            // The property is set back only if it had a value, and the host key is removed.
            stand?.let { System.setProperty("app.server", it) }
            Config2.count = count
            MmkvStore.remove("hostApi")
        }
    }
}
