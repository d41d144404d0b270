/*
 * Robolectric tests that drive the feedback form, the user report form and the about and web pages
 * the way a user would, then check what reaches the test server's stored records. Each flow starts
 * from the screen a user would tap. It captures the intent that screen started with
 * shadowOf(...).nextStartedActivity and builds the next activity from that same intent, so the
 * extras match the real hand-off. Main-looper work is drained with idle or polled with idleUntil
 * before each assertion, because saves, uploads and toasts finish asynchronously.
 */
package com.evtatra.main.jobs

import com.evtatra.space.toast
import com.evtatra.space.idle
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.acfeedback.ReportTypeDialog
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.acfeedback.adpater.FeedBackAdapter
import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.ui.webview.LWWebViewActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import web.bridge.JsBridge
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import com.evtatra.space.stored
import com.evtatra.space.idleUntil
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import java.io.File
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
class FeedbackJobsTest {

    /**
     * JUnit runs this after every test, so settle has completed before the next test builds its
     * activities.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, and visible() attaches its
     * window. Without the final idle, the form's first bind would not have run when the caller
     * looks up views.
     */
    private fun open(intent: Intent): AcFeedBackActivity {
        val screen = Robolectric.buildActivity(AcFeedBackActivity::class.java, intent).setup().visible().get()
        idle()
        return screen
    }

    @Test
    fun feedbackWithTextAndTwoImagesFromTheSettingsScreenIsStoredAndAnEmptyOneCannotBeSent() {
        // Registers the MediaStore provider used by MediaJobsTest under the real authority, so
        // media queries made while adding pictures resolve inside Robolectric.
        Robolectric.setupContentProvider(MediaJobsTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val kai = signUp("kai@feedback.org")
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        settings.binding!!.clCommFeedback.performClick()
        // Opens the screen with the exact intent the settings row started, so the form sees the
        // extras the settings screen passes.
        val screen = open(shadowOf(settings).nextStartedActivity)
        val submit = screen.binding.g

        // nothing written: the send button takes no click
        screen.findViewById<EditText>(R.id.et_phone_edit)!!.setText("kai@feedback.org")
        assertFalse(submit.hasOnClickListeners())
        submit.performClick()
        idle()
        // A click without a listener does nothing, so no feedback record may exist yet for this
        // user.
        assertTrue(stored("feedback").none { it.getString("userId") == kai.id })

        screen.findViewById<EditText>(R.id.et_content)!!.setText("The map froze twice")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = screen.binding.d
        // Looks only at the holders currently laid out. first throws if no image row is bound,
        // which fails the test early.
        val row = (0 until form.childCount).map { form.getChildViewHolder(form.getChildAt(it)) }
            .first { it is FeedAdapter.ImageHolder } as FeedAdapter.ImageHolder
        val grid: RecyclerView = row.binding.image
        // A nested RecyclerView has no children until it is measured and laid out, so without
        // these two calls childCount would be zero and the add cell could not be found.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) as FeedBackAdapter.ViewHolder }
            .first { it.imagePath == "add" }.itemView.performClick()
        idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Two real files of 2 and 3 bytes, so the upload has content to send for each picked path.
        val paths = arrayListOf(File(app.filesDir, "one.png").apply { writeBytes(byteArrayOf(1, 2)) }.path,
            File(app.filesDir, "two.png").apply { writeBytes(byteArrayOf(3, 4, 5)) }.path)
        // Feeds the picker's result back to the same request with the path list under the key the
        // form reads.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", paths))
        idle()

        // With text and pictures present, the send control now has a listener.
        assertTrue(submit.hasOnClickListeners())
        submit.performClick()
        idleUntil { stored("feedback").any { it.getString("userId") == kai.id } }

        val saved = stored("feedback").first { it.getString("userId") == kai.id }
        assertEquals("The map froze twice", saved.getString("content"))
        assertEquals("kai@feedback.org", saved.getString("contact"))
        // Expects one resource per picked file, and each must carry a non-empty storage key.
        assertEquals(2, saved.getJSONArray("resources").size)
        assertTrue(saved.getJSONArray("resources").all { (it as JSONObject).getString("storageKey").isNotEmpty() })
        idleUntil { toast() == app.getString(R.string.feedback_success) }
    }

    @Test
    fun reportingAUserFromTheSettingsDialogSendsTheChosenReasonAndText() {
        val sol = signUp("sol@feedback.org")
        val rae = signUp("rae@feedback.org")
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The test later expects the 10 passed here back as reportObjType, and the two id
        // arguments back as reportObjId and reportedUserId.
        SettingsDialogFragment.Factory.newInstance(1, null, sol.id, sol.id, 10, sol.spaceId,
            host.supportFragmentManager, null, null).show(host.supportFragmentManager, "SettingsDialogFragment")
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("SettingsDialogFragment") as SettingsDialogFragment
        dialog.requireView().findViewById<View>(R.id.content_view)!!.performClick()
        val screen = open(shadowOf(host).nextStartedActivity)
        val submit = screen.binding.g

        screen.findViewById<EditText>(R.id.et_content)!!.setText("Posts other people's photos")
        // Text alone is not enough; the send control stays without a listener until a reason is
        // chosen.
        assertFalse(submit.hasOnClickListeners())
        screen.findViewById<View>(R.id.iv_report)!!.performClick()
        idle()
        val picker = (screen.supportFragmentManager.findFragmentByTag("ReportTypeDialog") as ReportTypeDialog).dialog as OptionPicker
        // Picks the wheel's first entry. The test expects it to label the field with
        // report_select_five and to be saved as reportType 5.
        picker.wheelView.setDefaultPosition(0)
        picker.okView.performClick()
        idle()
        assertEquals(app.getString(R.string.report_select_five), screen.findViewById<TextView>(R.id.iv_report)!!.text.toString())

        submit.performClick()
        // The record is keyed by the reporter, who is the account signed up second.
        idleUntil { stored("report").any { it.getString("reportUserId") == rae.id } }

        val saved = stored("report").first { it.getString("reportUserId") == rae.id }
        assertEquals(sol.id, saved.getString("reportObjId"))
        assertEquals(sol.id, saved.getString("reportedUserId"))
        assertEquals(10, saved.getIntValue("reportObjType"))
        assertEquals(5, saved.getIntValue("reportType"))
        assertEquals("Posts other people's photos", saved.getString("reason"))
        idleUntil { toast() == app.getString(R.string.ac_report_msg) }
    }

    @Test
    fun aboutPagesLoadTheirAddressesAndAPagesNodeClickOpensThatNode() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Clicks each row in turn and opens the web page it started; the list keeps row order, so
        // the license address must come first.
        val loaded = listOf(R.id.tv_license, R.id.sdk_view).map { row ->
            about.findViewById<View>(row)!!.performClick()
            val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(about).nextStartedActivity).setup().get()
            shadowOf(page.binding!!.webView).lastLoadedUrl
        }
        assertEquals(listOf("https://links.app.example/license", "https://links.app.example/sdk"), loaded)

        // a banner's page, opened as a banner of jump type 99 opens it
        val lw = Robolectric.buildActivity(LWWebViewActivity::class.java, Intent(app, LWWebViewActivity::class.java)
            .putExtra("url", "https://example.org/a").putExtra("title", "t")).setup().get()
        // The page's WebView sits as the first child of the binding's container.
        val web = lw.binding!!.webView.getChildAt(0) as android.webkit.WebView
        assertEquals("https://example.org/a", shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("lw") as JsBridge).nodeClick("42")
        val opened = shadowOf(lw).nextStartedActivity
        assertEquals(NewNodeDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("42", opened.getStringExtra("INTENT_EXTRA_NODE_ID"))
    }
}
