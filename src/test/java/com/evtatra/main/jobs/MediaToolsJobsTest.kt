/*
 * Robolectric tests that drive the media library, image and video viewer, share dialog, poster,
 * music player and first-run privacy screens against the local TestServer. Each test seeds records
 * with signUp and store, builds a real activity, lays out lists at a fixed size so view holders
 * exist, clicks views, and waits with idle or idleUntil before it asserts. The assertions cover UI
 * state, started intents, the clipboard, toasts, or records read back with stored. Global
 * singletons such as ViewerComponents.initialized and MusicManager.instance are reset at the start
 * of the tests that rely on them, because state from earlier tests in the same process can remain.
 */
package com.evtatra.main.jobs

import com.evtatra.space.toast
import com.evtatra.space.idle
import android.content.Intent
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import app.api.WebUrls
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.widget.PrivacyDialogFragment
import com.evtatra.main.media.business.FullVideoActivity
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import android.app.NotificationManager
import android.widget.FrameLayout
import com.evtatra.main.explore.activity.TabAudioFragment
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.pop.MusicAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.music.MusicManager
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.provider.MediaStore
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.QQEntryActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.space.SplashActivity
import com.evtatra.space.stored
import app.listener.UserInfo
import app.ui.click2.ViewClickDispatcher
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.log.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewer.ViewerComponents

@RunWith(RobolectricTestRunner::class)
class MediaToolsJobsTest {

    /**
     * JUnit runs this after every test, passed or failed, so settle runs before the next test
     * builds its screens.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * This is the shared server instance; picture() reads its live port to build URLs the app can
     * fetch.
     */
    private val server = TestServer.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A RecyclerView binds no children until it is measured and laid out, so
     * findViewHolderForAdapterPosition returns null for every position until this has run with an
     * exact 1080x1920 size.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * This stores a resource attached to a node (refType "2", resourceType 0), with both
     * storageKey and resourceName set to key. The image test reads the returned record's "id";
     * rows stored with resourceType 1 feed the video list instead.
     */
    private fun resource(user: UserBean, nodeId: String, key: String) = store("resource", JSONObject()
        .fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("refId", nodeId).fluentPut("refType", "2")
        .fluentPut("resourceType", 0).fluentPut("storageKey", key).fluentPut("resourceName", key))

    @Test
    fun aNodesImagesOpenInTheViewerAtTheTappedOneAndSwipeToTheOthers() {
        ViewerComponents.initialized = false // a viewer an earlier test's screen left open
        val user = signUp("ivy@tools.org")
        val node = store("node", JSONObject().fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId)).getString("id")
        val keys = listOf("sea.png", "sky.png", "sun.png")
        val ids = keys.map { resource(user, node, it).getString("id") }
        // The media library opens on the seeded node (ref type 2, inner flag set), so its image
        // list shows exactly the three resources.
        val library = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)
            .putExtra("INTENT_EXTRA_REF_ID", node).putExtra("INTENT_EXTRA_IS_INNER", true)
            .putExtra("INTENT_EXTRA_REF_TYPE", 2)).setup().get()
        // The resources load asynchronously, so the test waits until the adapter reports all three
        // before it lays out the list.
        idleUntil { library.imageAdapter.total == 3 }
        val list = (library.binding as com.evtatra.main.databinding.ActivityNewMediaLibBinding).imageRecyclerView
        layout(list)
        // The adapter's order need not match storage order, so the tapped position is found by id.
        // For example, if sky.png is listed first, tapped is 0 and the viewer must open at 0.
        val tapped = (0 until 3).first { (library.imageAdapter.dataList[it] as com.evtatra.main.explore.request.ResourcesBean.Resources).id == ids[1] }
        // The !! fails the test if no holder exists at that position, which happens when
        // layout(list) has not run first.
        list.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
        idle()

        val viewer = library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") as ImageViewerDialogFragment
        // Sets are compared because the order of the viewer's items is not asserted, only that all
        // three resource ids arrive, converted to Long to match itemId.
        assertEquals(ids.map { it.toLong() }.toSet(), ViewerComponents.dataProvider!!.getItems().map { it.itemId }.toSet())
        // Each item's URL ends in its storage key after the last slash, which ties every page to
        // its resource.
        assertEquals(keys.toSet(), ViewerComponents.dataProvider!!.getItems().map { it.url.substringAfterLast('/') }.toSet())
        val pager = viewer.pager
        layout(viewer.requireView())
        idle()
        assertEquals(tapped, pager.currentItem)
        val indicator = viewer.requireView().findViewById<TextView>(R.id.indicator)!!
        // The indicator is 1-based "current/total". Tapping position 1 shows "2/3".
        assertEquals("${tapped + 1}/3", indicator.text.toString())

        // Steps wrap modulo 3. With tapped 2, next is 0 ("1/3") and the following step is 1
        // ("2/3").
        val next = (tapped + 1) % 3
        // The view is laid out again and idled after each page change, before the indicator is
        // read.
        pager.currentItem = next
        layout(viewer.requireView())
        idle()
        assertEquals("${next + 1}/3", indicator.text.toString())
        pager.currentItem = (next + 1) % 3
        layout(viewer.requireView())
        idle()
        assertEquals("${(next + 1) % 3 + 1}/3", indicator.text.toString())

        // the back button closes the viewer, and a second tap opens it again
        viewer.requireView().findViewById<View>(R.id.backBtn)!!.performClick()
        idle()
        // Once back is pressed the tag lookup returns null, which shows the dialog fragment was
        // removed rather than hidden.
        assertEquals(null, library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment"))
        // Tapping any thumbnail again (here position 0) must add a new viewer fragment under the
        // same tag.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(true, library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") != null)
    }

    /**
     * This returns the first clip item's text, or null when the clipboard is empty, which lets
     * idleUntil poll until a copy lands.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * This stores a node with privacyType 1 and an optional cover URL for the given user, and
     * returns the new node's id.
     */
    private fun node(user: UserBean, name: String, cover: String? = null) = store("node", JSONObject().fluentPut("nodeName", name)
        .fluentPut("userId", user.id).fluentPut("spaceId", user.spaceId).fluentPut("privacyType", 1).fluentPut("nodeCover", cover)).getString("id")

    /** A picture the server stand-in serves back, as the upload endpoint keeps it. */
    private fun picture(user: UserBean, name: String): String {
        // ImageIO encodes a blank 40x30 RGB image to PNG bytes in memory, so no file is written.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val key = "individual/${user.id}/$name"
        store("object", JSONObject().fluentPut("key", key).fluentPut("bytes", png).fluentPut("type", "image/png").fluentPut("userId", user.id))
        return "http://127.0.0.1:${server.port()}/media/$key"
    }

    /**
     * The click opens the dialog and idle lets its fragment transaction commit. The tag lookup
     * then finds it, and the cast throws if no dialog was shown.
     */
    private fun shareDialog(host: androidx.fragment.app.FragmentActivity, button: View): ShareDialogFragment {
        button.performClick()
        idle()
        return host.supportFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment
    }

    /**
     * This filters every stored share record to one refId, in stored order; the final list
     * assertion in the node test relies on that order.
     */
    private fun shares(refId: String) = stored("share").filter { it.getString("refId") == refId }

    @Test
    fun aNodeIsSharedFromItsScreenByLinkWeChatQqAndWeiboAndEachShareIsRecorded() {
        val ada = signUp("ada@tools.org")
        val harbour = node(ada, "harbour", picture(ada, "harbour.png"))
        val screen = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, Intent(app, NewNodeDetailsActivity::class.java)
            .putExtra("INTENT_EXTRA_NODE_ID", harbour)).setup().get()
        // The test waits until the name is shown, which means the node has loaded before the share
        // button is used.
        idleUntil { screen.findViewById<TextView>(R.id.tv_node_name)?.text?.toString() == "harbour" }
        val share = screen.findViewById<View>(R.id.iv_share)!!

        // copy link: the shared page's address, which names the node, goes to the clipboard
        shareDialog(screen, share).requireView().findViewById<View>(R.id.share_copy_link)!!.performClick()
        // Both conditions are needed: the clipboard text and the share record arrive separately,
        // and the record's id appears in the link as shareId.
        idleUntil { clip() != null && shares(harbour).size == 1 }
        val record = shares(harbour)[0]
        assertEquals("https://links.app.example/share?type=2&id=$harbour&userId=${ada.id}&shareId=${record.getString("id")}", clip())
        assertEquals(ada.id, record.getString("userId"))
        // A copy-link share records shareTo [6]. Node shares carry refType 2, while the later
        // tests see 1 for a space and 15 for a narrative.
        assertEquals(listOf(6L), record.getJSONArray("shareTo").map { (it as Number).toLong() })
        assertEquals(2, record.getIntValue("refType"))

        // WeChat missing: the code's own message
        shareDialog(screen, share).requireView().findViewById<View>(R.id.share_wechat_friends)!!.performClick()
        // With no package named com.tencent.mm installed, tapping WeChat shows the uninstalled
        // toast.
        idleUntil { toast() == app.getString(R.string.share_uninstall_wechat) }

        // WeChat there: the open SDK's API object gets the node's page and its name
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" } })
        // Earlier started intents are cleared, so the polling below sees only intents started by
        // this click.
        shadowOf(app).clearNextStartedActivities()
        shareDialog(screen, share).requireView().findViewById<View>(R.id.share_wechat_friends)!!.performClick()
        var sent: Intent? = null
        // Each poll consumes one started intent, so the loop keeps taking them until one targets
        // the WeChat package.
        idleUntil { sent = shadowOf(app).nextStartedActivity; sent?.component?.packageName == "com.tencent.mm" }
        // The request is rebuilt from the intent's extras with fromBundle so its message title and
        // web page URL can be read.
        val req = SendMessageToWX.Req().apply { fromBundle(sent!!.extras) }
        assertEquals("harbour", req.message.title)
        // Only the prefix is checked, because the rest of the query holds the user and share ids.
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.startsWith("https://links.app.example/share?type=2&id=$harbour&"))

        // QQ and Weibo through their stand-ins: no client here, each says so
        shareDialog(screen, share).requireView().findViewById<View>(R.id.share_qq_friends)!!.performClick()
        var qq: Intent? = null
        idleUntil { qq = shadowOf(app).nextStartedActivity; qq != null }
        // QQ sharing goes through QQEntryActivity, with the node name as the share_title extra.
        assertEquals(QQEntryActivity::class.java.name, qq!!.component!!.className)
        assertEquals("harbour", qq!!.getStringExtra("share_title"))
        // Setting the entry activity up runs its share attempt; with no QQ client present it shows
        // the uninstalled toast.
        Robolectric.buildActivity(QQEntryActivity::class.java, qq).setup()
        assertEquals(app.getString(R.string.share_uninstall_qq), toast())
        shareDialog(screen, share).requireView().findViewById<View>(R.id.share_sina)!!.performClick()
        var weibo: Intent? = null
        idleUntil { weibo = shadowOf(app).nextStartedActivity; weibo != null }
        // The Weibo title is the fixed literal prefix followed by the node name.
        assertEquals("今日分享碎片：harbour", weibo!!.getStringExtra("share_title"))
        // The Weibo entry class is loaded by name and cast unchecked, so a renamed class fails
        // here at run time.
        Robolectric.buildActivity(Class.forName("com.evtatra.main.share.WeiBoEntryActivity") as Class<android.app.Activity>, weibo).setup()
        assertEquals(app.getString(R.string.share_uninstall_weibo), toast())
        // A title with a percent sign is shared as it is.
        Robolectric.buildActivity(Class.forName("com.evtatra.main.share.WeiBoEntryActivity") as Class<android.app.Activity>,
            Intent(weibo).putExtra("share_title", "今日分享碎片：50% off")).setup()

        // There are five records: copy link (6), the two WeChat taps (no shareTo), QQ (3) and
        // Weibo (2). The re-launched Weibo entry with the percent title is not counted.
        idleUntil { shares(harbour).size == 5 }
        // a chat share (0) sends no shareTo
        assertEquals(listOf(6L, null, null, 3L, 2L), shares(harbour).map { (it.getJSONArray("shareTo").firstOrNull() as Number?)?.toLong() })
    }

    @Test
    fun aSpaceAndANarrativeAreSharedByLinkAndTheNarrativesLinkOpensItForASignedOutUser() {
        val eve = signUp("eve@tools.org")
        // the mine tab's share button shares the user's own space
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val mine = home.mineFragment as NewMineFragment
        shareDialog(home, mine.binding!!.headerCenterView).requireView().findViewById<View>(R.id.share_copy_link)!!.performClick()
        // Matching "id=<spaceId>&" ensures the clipboard holds this link, not one left by an
        // earlier copy.
        idleUntil { shares(eve.spaceId!!).isNotEmpty() && clip()?.contains("id=${eve.spaceId}&") == true }
        // A space share has refType 1, and its link starts with type=1.
        assertEquals(1, shares(eve.spaceId!!)[0].getIntValue("refType"))
        assertTrue(clip()!!.startsWith("https://links.app.example/share?type=1&"))

        // The narrative is published (publishState 2) with privacyType 1. Two nodes are linked to
        // it with sort indexes 0 and 1.
        val story = store("narrative", JSONObject().fluentPut("name", "Tides").fluentPut("desc", "about tides").fluentPut("userId", eve.id)
            .fluentPut("spaceId", eve.spaceId).fluentPut("publishState", 2).fluentPut("privacyType", 1)).getString("id")
        listOf("reef", "kelp").forEachIndexed { i, n ->
            store("narrativeNode", JSONObject().fluentPut("narrativeId", story).fluentPut("nodeId", node(eve, n)).fluentPut("sort", i))
        }
        val details = Robolectric.buildActivity(NarrativeDetailsActivity::class.java, Intent(app, NarrativeDetailsActivity::class.java)
            .putExtra("INTENT_EXTRA_NARRATIVE_ID", story)).setup().get()
        // A non-null narrativeBean means the details have loaded, so the share dialog has
        // something to share.
        idleUntil { details.narrativeBean != null }
        shareDialog(details, details.findViewById(R.id.iv_share)!!).requireView().findViewById<View>(R.id.share_copy_link)!!.performClick()
        idleUntil { shares(story).isNotEmpty() && clip()?.contains("id=$story&") == true }
        // A narrative share has refType 15.
        assertEquals(15, shares(story)[0].getIntValue("refType"))

        // the page wakes the app with its query; signed out, Home opens the narrative
        UserInfo.SingletonHolder.getInstance().clear()
        val link = Uri.parse(clip())
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lw://open?" + link.encodedQuery)))
            .setup().pause().stop()
        // A Home screen built after the splash, with no user signed in, starts
        // NarrativeDetailsActivity for the linked id; each poll consumes one started intent.
        val signedOut = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var opened: Intent? = null
        idleUntil { opened = shadowOf(signedOut).nextStartedActivity; opened?.component?.className == NarrativeDetailsActivity::class.java.name }
        assertEquals(story, opened!!.getStringExtra("INTENT_EXTRA_NARRATIVE_ID"))
        // The narrative screen opened from the link, still signed out, must load and show the
        // narrative's name.
        val shown = Robolectric.buildActivity(NarrativeDetailsActivity::class.java, opened).setup().get()
        idleUntil { shown.findViewById<TextView>(R.id.tv_narrative_name)?.text?.toString() == "Tides" }
    }

    @Test
    fun postersOfANodeASpaceAndANarrativeShowTheirItemsAndOneIsSavedToTheGallery() {
        val kim = signUp("kim@tools.org")
        val dune = node(kim, "dune")
        val screen = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, Intent(app, NewNodeDetailsActivity::class.java)
            .putExtra("INTENT_EXTRA_NODE_ID", dune)).setup().get()
        idleUntil { screen.findViewById<TextView>(R.id.tv_node_name)?.text?.toString() == "dune" }
        // The share dialog opens from the node screen's share icon after the node name is shown.
        val dialog = shareDialog(screen, screen.findViewById(R.id.iv_share)!!)
        // the share dialog's poster handler, which no view of the dialog installs, starts the poster screen
        ViewClickDispatcher(dialog, 23).onClick(null)
        val intent = shadowOf(app).nextStartedActivity
        // The poster screen is made visible so its views are laid out before their text is
        // checked.
        val poster = Robolectric.buildActivity(PosterShareActivity::class.java, intent).setup().visible().get()
        idleUntil { poster.findViewById<TextView>(R.id.content_view)!!.text.toString() == "dune" }
        // The poster shows the node name as its content and the user's nickname as its author
        // name.
        assertEquals(kim.nickName, poster.findViewById<TextView>(R.id.name_view)!!.text.toString())
        // Opening the poster records a share of the node with shareType 2.
        assertEquals(2, shares(dune)[0].getIntValue("shareType"))

        // Granting the write permission up front lets the save run without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        poster.findViewById<View>(R.id.share_save)!!.performClick()
        idleUntil { toast() == app.getString(R.string.share_save_success) }
        // Saving leaves the poster's image file on disk.
        assertTrue(poster.imageFile!!.exists())

        // A second node, "cove", gives the space two nodes, so the space poster reports nodeNum
        // "2".
        node(kim, "cove")
        // A space poster is started directly with refType 1 and the space id as the ref id.
        val space = Robolectric.buildActivity(PosterShareActivity::class.java, Intent(app, PosterShareActivity::class.java)
            .putExtra("share_params", ShareParamsBean(kim.spaceId, 1, shareType = 2, spaceId = kim.spaceId, userId = kim.id))).setup().get()
        idleUntil { space.shareBean != null }
        assertEquals("2", space.shareBean!!.poster!!.space!!.nodeNum)
        assertEquals(kim.nickName, space.findViewById<View>(R.id.space_binding)!!.findViewById<TextView>(R.id.name_view)!!.text.toString())

        val story = store("narrative", JSONObject().fluentPut("name", "Sands").fluentPut("desc", "about sands").fluentPut("userId", kim.id)
            .fluentPut("spaceId", kim.spaceId).fluentPut("publishState", 2)).getString("id")
        store("narrativeNode", JSONObject().fluentPut("narrativeId", story).fluentPut("nodeId", dune).fluentPut("sort", 0))
        // The narrative poster uses refType 15. It lists one node because only dune is linked to
        // the narrative.
        val told = Robolectric.buildActivity(PosterShareActivity::class.java, Intent(app, PosterShareActivity::class.java)
            .putExtra("share_params", ShareParamsBean(story, 15, shareType = 2, spaceId = kim.spaceId, userId = kim.id))).setup().get()
        idleUntil { told.shareBean != null }
        assertEquals("Sands", told.findViewById<View>(R.id.narrative_binding)!!.findViewById<TextView>(R.id.titleView)!!.text.toString())
        assertEquals(1, told.shareBean!!.poster!!.narrative!!.nodes!!.size)
    }

    @Test
    fun aPickedSongPlaysPausesAndSkipsFromTheMusicListAndFromItsNotificationsButtons() {
        MusicManager.instance = null // the player an earlier test's application left
        // This builds a playlist item whose storage key is "<name>.mp3" and whose length is 185000
        // ms.
        fun item(id: String, type: Int, name: String) = ResourcesBean.Resources().apply {
            setId(id); setResourceType(type); setResourceName(name); setStorageKey("$name.mp3"); setTimeLength(185000)
        }
        val host = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)).setup().get()
        // Item "shell" has resourceType 0 and the rest have 2. List position 1 plays "gulls" and
        // next moves to "waves" at index 2, so the list holds tide(0), gulls(1) and waves(2),
        // without shell.
        val tab = TabAudioFragment.newInstance("n7", arrayListOf(item("11", 2, "tide"), item("12", 0, "shell"),
            item("13", 2, "gulls"), item("14", 2, "waves")), true)
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<View>(R.id.iv_audio_expand)!!.performClick()
        idle()
        val manager = MusicManager.getInstance()
        // ShadowMediaPlayer needs media info registered for each data source before it can prepare
        // it. Here that is a 185000 ms duration with no preparation delay, for every URL in the
        // manager's playlist.
        manager.playlist.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.url), ShadowMediaPlayer.MediaInfo(185000, 0)) }
        // Expanding the audio tab sets the popup on MusicViewHolder, and the !! fails if the
        // expand click did not.
        val popup = PaperItemViewAdapter.MusicViewHolder.popup!!
        val list = popup.binding.rvMusic
        layout(list)
        (list.findViewHolderForAdapterPosition(1) as MusicAdapter.ViewHolder).binding.main.performClick()
        idleUntil { manager.isPlaying }
        assertEquals("gulls", manager.currentSong.title)
        assertEquals("gulls", popup.binding.tvTitle.text.toString())

        // The play button toggles: the first click pauses, and the second resumes the same song.
        popup.binding.ivPlay.performClick()
        idle()
        assertFalse(manager.isPlaying)
        popup.binding.ivPlay.performClick()
        idleUntil { manager.isPlaying }
        assertEquals("gulls", manager.currentSong.title)
        popup.binding.ivNext.performClick()
        idleUntil { manager.isPlaying && manager.currentSong.title == "waves" }
        assertEquals(2, popup.currentIndex)
        // Previous from waves at index 2 returns to gulls.
        popup.binding.ivPrevious.performClick()
        idleUntil { manager.isPlaying && manager.currentSong.title == "gulls" }

        // the notification shows while a song plays; its buttons skip, pause and close
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is looked up by the tag and id the player posts while a song plays.
        assertTrue(notices.getNotification("WYJ_MUSIC", 44444040) != null)
        // Applying the notification's RemoteViews into a FrameLayout inflates real views whose
        // buttons can be clicked.
        val buttons = manager.notificationViews.apply(app, FrameLayout(app))
        buttons.findViewById<View>(R.id.btn_notification_next)!!.performClick()
        idleUntil { manager.isPlaying && manager.currentSong.title == "waves" }
        buttons.findViewById<View>(R.id.btn_notification_pause)!!.performClick()
        idleUntil { !manager.isPlaying }
        buttons.findViewById<View>(R.id.btn_notification_close)!!.performClick()
        // The close button removes the notification, so the lookup by the same tag and id returns
        // null.
        idleUntil { notices.getNotification("WYJ_MUSIC", 44444040) == null }
    }

    @Test
    fun aNodesVideoPlaysFullScreenFromTheViewerAndGoesBackToItsPage() {
        ViewerComponents.initialized = false // a viewer an earlier test's screen left open
        val val_ = signUp("val@tools.org")
        // The node gets two resources with resourceType 1, which the library lists as videos.
        val node = store("node", JSONObject().fluentPut("userId", val_.id).fluentPut("spaceId", val_.spaceId)).getString("id")
        listOf("surf.mp4", "foam.mp4").forEach {
            store("resource", JSONObject().fluentPut("userId", val_.id).fluentPut("spaceId", val_.spaceId).fluentPut("refId", node)
                .fluentPut("refType", "2").fluentPut("resourceType", 1).fluentPut("storageKey", it).fluentPut("resourceName", it))
        }
        val library = Robolectric.buildActivity(NewMediaLibActivity::class.java, Intent(app, NewMediaLibActivity::class.java)
            .putExtra("INTENT_EXTRA_REF_ID", node).putExtra("INTENT_EXTRA_IS_INNER", true)
            .putExtra("INTENT_EXTRA_REF_TYPE", 2)).setup().get()
        // The test waits for the video adapter rather than the image adapter.
        idleUntil { library.videoAdapter.total == 2 }
        val list = (library.binding as com.evtatra.main.databinding.ActivityNewMediaLibBinding).rvVideo
        layout(list)
        // Tapping the second video opens the shared viewer dialog, and its pager must start at
        // position 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val viewer = library.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment") as ImageViewerDialogFragment
        layout(viewer.requireView())
        idle()
        assertEquals(1, viewer.pager.currentItem)
        // ViewPager2's first child is its internal RecyclerView, which holds the page views by
        // adapter position.
        val page = (viewer.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        val video = page.findViewById<ExoVideoView2>(R.id.videoView)!!
        val played = (library.videoAdapter.dataList[1] as com.evtatra.main.explore.request.ResourcesBean.Resources).storageKey
        // The player's media URI must end in the storage key at adapter position 1, which proves
        // the tapped video is the one loaded.
        assertEquals(played, video.player!!.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)

        // The landscape button starts FullVideoActivity and moves the same video view into the
        // full-screen layout, not a copy.
        page.findViewById<View>(R.id.landView)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FullVideoActivity::class.java.name, intent.component!!.className)
        val full = Robolectric.buildActivity(FullVideoActivity::class.java, intent).setup().get()
        assertEquals(full.binding.videoLayout, video.parent)

        // Pressing back finishes the full-screen screen and moves the video view back into its
        // page.
        full.binding.backBtn.performClick()
        assertTrue(full.isFinishing)
        assertEquals(page, video.parent)
    }

    @Test
    fun theFirstRunsPrivacyDialogOpensTheUserAgreementAndThePrivacyPolicyPages() {
        // A launcher intent starts the splash screen as a first run would.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // The test waits until the dialog's view exists, because the binding is read next.
        idleUntil { splash.supportFragmentManager.findFragmentByTag("privacyDialog")?.view != null }
        val dialog = splash.supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment
        val message = dialog.binding!!.messageView
        val text = message.text as Spanned
        // Spans are sorted by their start offset, so index 0 is the first link in the message and
        // pairs with the user agreement URL.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // each address as WebUrls names it when the link is tapped (the first screen opened may set the language)
        val urls = listOf({ WebUrls.getUserAgreementUrl() }, { WebUrls.getPolicyUrl() })
        assertEquals(2, links.size)
        links.forEachIndexed { i, link ->
            val address = urls[i]()
            // Clicking a span starts CommonWebViewActivity from the splash screen, and its web
            // view must load exactly the address WebUrls returns.
            link.onClick(message)
            val page = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            assertEquals(address, shadowOf(page.binding!!.webView).lastLoadedUrl)
        }
    }
}
