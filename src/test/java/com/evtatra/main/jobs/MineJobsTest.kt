package com.evtatra.main.jobs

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
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.version.AppUpdateDialogFragment
import com.alibaba.fastjson.JSONObject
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
import com.google.android.gms.internal.cast.l2_2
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

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()

    private fun <T : android.app.Activity> follow(from: android.app.Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    /** Watches the calls the server stand-in gets on path: each one's skin header, until the returned undo runs. */
    @Suppress("UNCHECKED_CAST")
    private fun skinsSentTo(path: String, seen: MutableList<String?>): () -> Unit {
        val routes = server.javaClass.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, Any>
        val route = routes.getValue(path)
        val type = Class.forName("server.Server\$Route")
        val answer = type.getDeclaredMethod("answer", Class.forName("server.Server\$Call")).apply { isAccessible = true }
        val headers = Class.forName("server.Server\$Call").getDeclaredMethod("headers").apply { isAccessible = true }
        routes[path] = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, args ->
            seen.add((headers.invoke(args[0]) as com.sun.net.httpserver.Headers).getFirst("skin"))
            try { answer.invoke(route, *args) } catch (e: java.lang.reflect.InvocationTargetException) { throw e.targetException }
        }
        return { routes[path] = route }
    }

    private fun settings() = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun aboutUsFromSettingsShowsTheAppsVersionAndItsLicencesList() {
        val about = follow(settings().also { it.binding!!.clAboutLianwu.performClick() }, AboutUsActivity::class.java)

        val binding = about.binding as ActivityAboutUsBinding
        assertEquals("Version V1.0.0", binding.versionView.text.toString())

        ClickActionListener(about, 25).onClick(binding.tvLicense)
        val licences = follow(about, LicenseActivity::class.java)
        val list = (licences.binding as ActivityLicenseBinding).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(7, list.adapter!!.itemCount)
    }

    @Test
    fun savingALanguageKeepsItAndTheOpenScreensTakeIt() {
        // Screens of earlier tests stay registered on the shared bus; only this test's screens take the event.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        MmkvStore.putValue("en", "KEY_LANGUAGE")
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup()
        val screen = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        idle()
        val list = screen.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.binding.save.performClick()
        idle()

        assertEquals("zh", MmkvStore.getString("KEY_LANGUAGE"))
        assertTrue(screen.isFinishing)
        assertEquals("zh", settings.get().resources.configuration.locales[0].language)
        MmkvStore.putValue("en", "KEY_LANGUAGE")
    }

    @Test
    fun homesVersionCheckShowsANewerForcedReleaseAndNothingWhenNoneIsNewer() {
        val old = Mine.release(server, "android", "1.0.0", false, "first", "")
        MmkvStore.remove("KEY_NEW_VERSION")
        l2_2.g = false
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { MmkvStore.mmkv?.decodeParcelable("KEY_NEW_VERSION", VersionBean::class.java) != null }
        idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("updateDialog"))

        val newer = Mine.release(server, "android", "1.2.0", true, "faster maps", "example.org/app.apk")
        try {
            l2_2.g = false
            val next = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            idleUntil { next.supportFragmentManager.findFragmentByTag("updateDialog") != null }
            val dialog = next.supportFragmentManager.findFragmentByTag("updateDialog") as AppUpdateDialogFragment
            idle()
            val binding = dialog.binding as UpdateDialogLayoutBinding
            assertEquals("V1.2.0", binding.versionName.text.toString())
            assertEquals("faster maps", binding.messageView.text.toString())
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
        dialog.mBinding.confirmText.performClick()
        idleUntil { screen.binding.tvWorldName.text.toString() == "ErinSea" }

        screen.binding.clName.performClick()
        idle()
        dialog = screen.supportFragmentManager.findFragmentByTag(EditNameDialog::class.java.name) as EditNameDialog
        dialog.mBinding.nameEdit.setText("")
        dialog.mBinding.confirmText.performClick()
        idleUntil { toast() == "Enter a name" }
        assertEquals("ErinSea", screen.binding.tvWorldName.text.toString())
    }

    @Test
    fun theGuidesThemeScreenListsTheSpacesThemesSentWithTheChosenSkin() {
        val user = signUp("tess@mine.org")
        store("nodeCollection", JSONObject().fluentPut("spaceId", user.spaceId).fluentPut("nodeCollectionName", "Rivers"))
        store("nodeCollection", JSONObject().fluentPut("spaceId", user.spaceId).fluentPut("nodeCollectionName", "Hills"))
        store("nodeCollection", JSONObject().fluentPut("spaceId", "elsewhere").fluentPut("nodeCollectionName", "Dunes"))
        val settings = settings()
        val before = MmkvStore.getInt("KEY_THEME")
        settings.binding!!.clModeShift.performClick()
        idleUntil { MmkvStore.getInt("KEY_THEME") != before }
        val skin = MmkvStore.getInt("KEY_THEME").toString()

        val skins = java.util.Collections.synchronizedList(mutableListOf<String?>())
        val undo = skinsSentTo("theme/list", skins)
        try {
            val guide = Robolectric.buildActivity(NewGuideActivity::class.java).setup().get()
            (guide.binding as ActivityNewGuideBinding).startBtn.performClick()
            val theme = follow(guide, ThemeActivity::class.java)
            val list = (theme.binding as ActivityThemeBinding).rvTheme
            idleUntil { list.adapter!!.itemCount == 2 }
            assertEquals(listOf(skin), skins.toList())
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btn_check_theme)!!
            assertEquals("Hills", row.text.toString())

            row.performClick()
            val next = shadowOf(theme).nextStartedActivity
            assertEquals(HomeExploreMoreActivity::class.java.name, next.component!!.className)
            assertEquals(user.spaceId, next.getStringExtra("spaceId"))
            assertEquals("1", next.getStringExtra("nodeCollectionPosition"))
        } finally {
            undo()
        }
    }
}
