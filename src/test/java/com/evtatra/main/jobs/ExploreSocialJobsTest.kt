/*
 * Exercises a node's social features and the space screens around it: comments and likes with
 * their counts, paged lists of a space's nodes and of recent visits, the space introduction and
 * posters, and profile editing and avatar upload. Accounts and records are seeded with signUp and
 * store, and the signed-in user is switched through UserInfo where a test needs another viewer.
 * Screens are opened from home's recommend feed or started directly. Waits use idleUntil for
 * ordinary requests, and runUntil where animations or paging need the main looper's clock to move.
 * Results are checked on views, on fragment state and on the records read back with stored.
 */
package com.evtatra.main.jobs

import com.evtatra.space.toast
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.UserInfo
import app.log.ToastUtils
import app.ui.style.ViewStyler
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.activity.IntroductionDialogFragment
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.activity.RecentlyExploreActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.dialog.EditProfileDialog
import com.evtatra.main.ui.moment.MomentActivity
import org.robolectric.RuntimeEnvironment
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.dialog.CommentBottomEditDialog
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.widget.TOYInputLayout
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.next
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExploreSocialJobsTest {

    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * Held for its port, which the avatar test uses to fetch the uploaded file.
     */
    private val server = TestServer.server

    /**
     * Seeds a node in the owner's space with privacy 1 and an image name derived from the node
     * name, so "reef" gets "reef.png".
     */
    private fun node(owner: UserBean, name: String) = store("node", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("nodeName", name).fluentPut("privacyType", 1).fluentPut("nodeUrl", "$name.png"))

    /**
     * Seeds a comment by the given user on the node's id.
     */
    private fun comment(by: UserBean, on: JSONObject, text: String) = store("comment", JSONObject()
        .fluentPut("refId", on.getString("id")).fluentPut("refType", 2).fluentPut("content", text).fluentPut("userId", by.id))


    private fun hasText(v: View, text: String) =
        ArrayList<View>().also { v.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * Lays the list out in a tall box on every call, so rows bound since the last call are found.
     */
    private fun rowWith(list: RecyclerView, text: String): View? {
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }
    }

    private fun openFromRecommendFeed(name: String): NewNodeDetailsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).nodeView.mRecyclerView!!
        var row: View? = null
        // Searching and laying out are repeated together until the feed's row with the name
        // appears.
        idleUntil { row = rowWith(feed, name); row != null }
        row!!.performClick()
        val details = next(home, NewNodeDetailsActivity::class.java)
        idleUntil { (details.binding as ActivityNewNodeDetailsBinding).tvNodeName.text.toString() == name }
        return details
    }

    /** Lets the like animation run to its end, as the user's wait does. */
    private fun letTimePass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun job7_commentOnANodeDeleteOnesCommentLikeAndUnlikeAndTheCountsFollow() {
        val ann = signUp("ann@exsocial.org", signIn = false)
        val reef = node(ann, "reef")
        node(ann, "lagoon")
        comment(ann, reef, "blue water")
        store("like", JSONObject().fluentPut("domainId", reef.getString("id")).fluentPut("likeType", 2).fluentPut("userId", ann.id))
        val bob = signUp("bob@exsocial.org")

        val details = openFromRecommendFeed("reef")
        val b = details.binding as ActivityNewNodeDetailsBinding
        // Also waits until the like animation has its composition, since the like view's progress
        // is checked later.
        idleUntil { b.tvCommentCount.text.toString() == "1" && b.tvLikeCount.text.toString() == "1" && b.lavLike.composition != null }

        // comment: the sheet lists the node's comments; its field opens the editor, whose confirm posts
        b.rlComment.performClick()
        idleUntil { details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") != null }
        val sheet = details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") as CommentBottomDialog
        // The sheet has loaded the node's one seeded comment.
        idleUntil { sheet.commentList.size == 1 }
        sheet.commentCoverView.performClick()
        // Tapping the comment field opens the editor, registered under its class's simple name.
        idleUntil { details.supportFragmentManager.findFragmentByTag(CommentBottomEditDialog::class.simpleName) != null }
        val editor = details.supportFragmentManager.findFragmentByTag(CommentBottomEditDialog::class.simpleName) as CommentBottomEditDialog
        val input = editor.requireView().findViewById<TOYInputLayout>(R.id.til_edit)!!
        input.getEditText().setText("ripples")
        input.getConfirmTextView().performClick()
        idleUntil { b.tvCommentCount.text.toString() == "2" && sheet.commentList.size == 2 }
        // The sheet lists the new comment first, while the stored records keep it last.
        assertEquals("ripples", sheet.commentList[0].content)
        assertEquals(listOf("blue water", "ripples"), stored("comment").filter { it.getString("refId") == reef.getString("id") }.map { it.getString("content") })
        assertEquals(details.getString(R.string.comment_count, 2), sheet.commentCountView.text.toString())

        // delete one's own comment: a long press opens the row's panel, its delete removes it
        val row = rowWith(sheet.commentRecyclerView, "ripples")!!
        // Finds a view inside the "ripples" row, failing if the row lacks it.
        val part = { id: Int -> row.findViewById<View>(id)!! }
        part(R.id.rl_comment_item).performLongClick()
        assertEquals(View.VISIBLE, part(R.id.rl_report_delete).visibility)
        assertEquals(View.VISIBLE, part(R.id.tv_delete).visibility)
        // For the writer's own comment, the long-press panel offers delete and hides report.
        assertEquals(View.GONE, part(R.id.tv_report).visibility)
        part(R.id.tv_delete).performClick()
        idleUntil { sheet.commentList.size == 1 }
        assertEquals(details.getString(R.string.comment_count, 1), sheet.commentCountView.text.toString())
        assertEquals(listOf("blue water"), stored("comment").filter { it.getString("refId") == reef.getString("id") }.map { it.getString("content") })
        // Deleting in the sheet also updates the details screen's count.
        idleUntil { b.tvCommentCount.text.toString() == "1" }

        // like a comment: its count shows; once the animation has run, a second tap takes it back
        val other = rowWith(sheet.commentRecyclerView, "blue water")!!
        val count = other.findViewById<TextView>(R.id.tv_like_count)!!
        other.findViewById<View>(R.id.rl_like)!!.performClick()
        // The comment's like count appears at one once it is liked.
        idleUntil { count.visibility == View.VISIBLE && count.text.toString() == "1" }
        runUntil { other.findViewById<LottieAnimationView>(R.id.lav_item_like)!!.progress == 1f }
        other.findViewById<View>(R.id.rl_like)!!.performClick()
        idleUntil { count.visibility == View.GONE }
        // Neither the comment like nor anything else leaves a like record by this user.
        assertTrue(stored("like").none { it.getString("userId") == bob.id })

        // like; on the next visit the like shows as given, and a tap takes it back
        b.rlLike.performClick()
        idleUntil { b.tvLikeCount.text.toString() == "2" }
        // Exactly one like record by this user, the node like.
        assertEquals(1, stored("like").count { it.getString("userId") == bob.id })
        val again = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, details.intent).setup().get()
        val a = again.binding as ActivityNewNodeDetailsBinding
        idleUntil { a.tvNodeName.text.toString() == "reef" && a.tvCommentCount.text.toString() == "1" && a.tvLikeCount.text.toString() == "2" }
        // A fresh screen shows the given like as the finished animation, at progress 1.
        idleUntil { a.lavLike.progress == 1f }
        a.rlLike.performClick()
        idleUntil { a.tvLikeCount.text.toString() == "1" }
        // Taking the like back resets the animation to its start.
        assertEquals(0f, a.lavLike.progress)
        assertTrue(stored("like").none { it.getString("userId") == bob.id })
    }

    /** Runs the main looper, its clock going on, until done holds (animations, the refresh layout's load-more). */
    private fun runUntil(done: () -> Boolean) {
        // Gives up after ten seconds of real time. Each round sleeps 20 ms, so work on other
        // threads can finish, and then moves the looper clock 100 ms, so about 500 rounds fit
        // before the timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            letTimePass(100)
        }
    }

    /** Whether the list offers a further page (the refresh layout's load-more is on). */
    private fun loadMoreOn(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").also { it.isAccessible = true }.getBoolean(layout)

    /** Opens node id as its details screen does (the same call), which makes it the caller's latest visit. */
    private fun visit(id: String) {
        var done = false
        // The same details request the screen makes. Either callback ends the wait, so a failed
        // visit does not hang the test.
        app.api2.ExploreApi.instance.getNodeDetails(id, object : app.common.callback.ProgressCallback<com.evtatra.main.explore.request.NodeDetailsBean> {
            override fun onSuccess(data: com.evtatra.main.explore.request.NodeDetailsBean?) { done = true }
            override fun onError(data: com.evtatra.main.explore.request.NodeDetailsBean?, state: Int, msg: String?) { done = true }
        })
        idleUntil { done }
    }

    /** The explore-more screen, started as its caller starts it (the moment editor's back: the user's inner world). */
    private fun exploreMore(user: UserBean): HomeExploreMoreActivity {
        // A moment screen serves only as the context that starts the explore-more screen.
        val moment = Robolectric.buildActivity(MomentActivity::class.java).setup().get()
        // Starts on tab 0 with the user's id, nickname and space, and next then captures that
        // start.
        HomeExploreMoreActivity.startWithTab(moment, user.id, user.nickName, user.spaceId, 0)
        return next(moment, HomeExploreMoreActivity::class.java)
    }

    /**
     * Flattens the adapter's rows into node names; each row carries a list of nodes.
     */
    private fun names(activity: HomeExploreMoreActivity) =
        activity.binding!!.innerSpaceLayout.exploreAdapter.items.orEmpty().flatMap { row -> row.newNodeList.orEmpty().map { it.nodeName } }

    @Test
    fun job9_exploreMoreListsTheSpacesNodesAPageAtATime() {
        val cat = signUp("cat@exsocial.org")
        (1..23).forEach { node(cat, "cove $it") }

        val more = exploreMore(cat)
        // The first page holds 20 of the 23 nodes, newest first, so cove 23 down to cove 4.
        runUntil { names(more).size == 20 }
        assertEquals((23 downTo 4).map { "cove $it" }, names(more))
        val refresh = more.binding!!.innerSpaceLayout.viewBinding.smartRefreshLayout
        assertTrue(loadMoreOn(refresh))

        // Loading more brings in the last three, cove 3 to cove 1, after the first page.
        refresh.autoLoadMore()
        runUntil { names(more).size == 23 }
        assertEquals((23 downTo 1).map { "cove $it" }, names(more))
        // The adapter holds 8 rows for the 23 names, so a row carries several nodes.
        assertEquals(8, more.binding!!.innerSpaceLayout.exploreAdapter.items!!.size)
        // With no further page, the load-more flag turns off.
        runUntil { !loadMoreOn(refresh) }
    }

    @Test
    fun job9_recentlyExploredListsTheLatestVisitsFirstAPageAtATime() {
        val dan = signUp("dan@exsocial.org", signIn = false)
        val bays = (1..21).map { node(dan, "bay $it") }
        signUp("eli@exsocial.org")
        // All 21 nodes are visited in order, and then bay 1 again, so bay 1 becomes the latest
        // visit.
        bays.forEach { visit(it.getString("id")) }
        visit(bays[0].getString("id"))

        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        settings.binding!!.clRecentBrowse.performClick()
        val recent = next(settings, RecentlyExploreActivity::class.java)
        val fragment = recent.exploreFragment!!
        val list = fragment.binding.recyclerView
        @Suppress("UNCHECKED_CAST")
        val rows = { list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder> }
        // Binds each position into a fresh holder instead of depending on layout, reading the
        // row's text from its item view.
        val shown = { (0 until rows().itemCount).map { i ->
            val holder = rows().createViewHolder(list, 0); rows().bindViewHolder(holder, i)
            (holder.itemView as TextView).text.toString() } }
        runUntil { list.adapter!!.itemCount == 20 }
        // Latest visit first: bay 1, then bay 21 down to bay 3, which is 1 + 19 = 20 rows on the
        // first page.
        assertEquals(listOf("bay 1") + (21 downTo 3).map { "bay $it" }, shown())

        fragment.binding.refreshLayout.autoLoadMore()
        runUntil { list.adapter!!.itemCount == 21 }
        // The second page holds just the oldest visit left, bay 2.
        assertEquals("bay 2", shown().last())
        runUntil { !loadMoreOn(fragment.binding.refreshLayout) }
    }

    @Test
    fun job10_theSpacesIntroductionAndThePostersShowFromTheExploreMoreScreen() {
        val fay = signUp("fay@exsocial.org", signIn = false)
        val dune = node(fay, "dune")
        val cliff = node(fay, "cliff")
        node(fay, "delta")
        store("link", JSONObject().fluentPut("anid", dune.getString("id")).fluentPut("bnid", cliff.getString("id")).fluentPut("linkName", "path"))
        val tides = store("nodeCollection", JSONObject().fluentPut("spaceId", fay.spaceId).fluentPut("nodeCollectionName", "tides").fluentPut("describe", "the sea's rhythm"))
        store("nodeGroup", JSONObject().fluentPut("nodeCollectionId", tides.getString("id")).fluentPut("nodeGroupName", "spring tide"))
        store("nodeGroup", JSONObject().fluentPut("nodeCollectionId", tides.getString("id")).fluentPut("nodeGroupName", "neap tide"))
        val gus = signUp("gus@exsocial.org")

        // the space's introduction: the theme screen's item opens its world, whose name asks for it
        val app = RuntimeEnvironment.getApplication()
        // Starts the screen as its theme entry does, with from set to 5, fay's space and
        // collection position "0" passed as a string.
        val theme = Intent(app, HomeExploreMoreActivity::class.java).putExtra("from", 5).putExtra("spaceId", fay.spaceId)
            .putExtra("nodeCollectionPosition", "0").putExtra("nickname", "fay")
        val world = Robolectric.buildActivity(HomeExploreMoreActivity::class.java, theme).setup().get()
        idleUntil { world.supportFragmentManager.findFragmentByTag("introduction") != null }
        val intro = world.supportFragmentManager.findFragmentByTag("introduction") as IntroductionDialogFragment
        assertEquals("fay", intro.introduction!!.spaceName)
        // The statistics count the space's three nodes and the one link between dune and cliff.
        assertEquals("3", intro.introduction!!.statisticsInfo[0].nodeCount)
        assertEquals("1", intro.introduction!!.statisticsInfo[0].linkCount)
        val pages = intro.adapter!!.items
        // The first page has type 0. The second, type 1, describes the tides collection and its
        // groups in stored order.
        assertEquals(listOf(0, 1), pages.map { it.type })
        assertEquals("tides", pages[1].subName)
        assertEquals(listOf("spring tide", "neap tide"), pages[1].nodeGroupList)

        // the posters: the first opening of the explore-more screen shows them one after the other
        store("poster", JSONObject().fluentPut("poster", "sea.png").fluentPut("skipTargetConfig", ""))
        store("poster", JSONObject().fluentPut("poster", "sky.png").fluentPut("skipTargetConfig", ""))
        // ViewStyler.startupDone is set to false before the screen opens, and the posters are
        // expected on that opening.
        ViewStyler.startupDone = false
        val more = exploreMore(gus)
        idleUntil { more.supportFragmentManager.findFragmentByTag("posterDialog") != null }
        val shown = { (more.supportFragmentManager.findFragmentByTag("posterDialog") as PosterDialogFragment?)?.poster }
        val posters = stored("poster").map { it.getString("poster") }
        // The first stored poster shows first.
        assertEquals(posters[0], shown())
        (more.supportFragmentManager.findFragmentByTag("posterDialog") as PosterDialogFragment).requireView()
            .findViewById<View>(R.id.closeView)!!.performClick()
        // Closing it brings up the second poster.
        idleUntil { shown() == posters[1] }
    }

    private fun profileScreen() = Robolectric.buildActivity(EditInformationActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EditInformationActivity::class.java)).setup().get()

    @Test
    fun job8_theSpacesIntroductionIsSavedAndShownAgainWithTheNameKept() {
        val hal = signUp("hal@exsocial.org")
        val screen = profileScreen()
        idleUntil { screen.binding.tvWorldName.text.toString() == "hal" }
        // Before any introduction is saved, the profile line shows its placeholder string.
        assertEquals(screen.getString(R.string.edit_select_profile), screen.binding.tvProfileContent.text.toString())

        screen.binding.clProfile.performClick()
        // Runs the main looper so the dialog the click showed is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is registered under its class's full name.
        val dialog = screen.supportFragmentManager.findFragmentByTag(EditProfileDialog::class.java.name) as EditProfileDialog
        dialog.mBinding.nameEdit.setText("Shells and tides")
        dialog.mBinding.confirmText.performClick()
        idleUntil { screen.binding.tvProfileContent.text.toString() == "Shells and tides" }
        assertEquals("hal", screen.binding.tvWorldName.text.toString())
        val space = stored("space").first { it.getString("id") == hal.spaceId }
        // The space keeps its name and stores the text as its description.
        assertEquals(listOf("hal", "Shells and tides"), listOf(space.getString("spaceName"), space.getString("spaceDes")))

        val again = profileScreen()
        // A new profile screen loads both values back.
        idleUntil { again.binding.tvProfileContent.text.toString() == "Shells and tides" && again.binding.tvWorldName.text.toString() == "hal" }
    }

    @Test
    fun job8_aPickedAndCroppedAvatarGoesUpAndBecomesTheUsers() {
        // Registers another test class's MediaStore provider under the MediaStore authority before
        // the screen needs it.
        Robolectric.setupContentProvider(MediaJobsTest.MediaStoreProvider::class.java, android.provider.MediaStore.AUTHORITY)
        val ivy = signUp("ivy@exsocial.org")
        val app = RuntimeEnvironment.getApplication()
        val screen = profileScreen()
        idleUntil { screen.binding.tvWorldName.text.toString() == "ivy" }

        screen.binding.clAvatar.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Tapping the avatar starts the picker for a result.
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // Writes a four-byte file in app storage to serve as the picked image.
        val picked = java.io.File(app.filesDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Creates the public pictures directory before the pick result is handed over.
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).mkdirs()
        // Returns the picked file's uri to the screen as a successful pick.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        val crop = shadowOf(screen).nextStartedActivityForResult
        // The crop activity is only created, then its result code and intent are handed back to
        // the profile screen.
        val cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop.intent).create().get()
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The upload is done once the stored user has a non-empty headSculpture key.
        idleUntil { stored("user").first { it.getString("id") == ivy.id }.getString("headSculpture").orEmpty().isNotEmpty() }
        val key = stored("user").first { it.getString("id") == ivy.id }.getString("headSculpture")
        idleUntil { toast() == screen.getString(R.string.toast_avatar_success) }
        val served = "http://127.0.0.1:${server.port()}/media/individual/${ivy.id}/$key"
        // The uploaded file is fetched through the server's media path for this user and key, and
        // must have content.
        assertTrue(java.net.URL(served).readBytes().isNotEmpty())
    }

    /** The comment sheet of a node's details, its list loaded with count comments. */
    private fun commentSheet(details: NewNodeDetailsActivity, count: Int): CommentBottomDialog {
        (details.binding as ActivityNewNodeDetailsBinding).rlComment.performClick()
        idleUntil { details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") != null }
        val sheet = details.supportFragmentManager.findFragmentByTag("DIALOG_TAG_NORMAL") as CommentBottomDialog
        // Waits until the sheet's list holds the expected number of comments.
        idleUntil { sheet.commentList.size == count }
        return sheet
    }

    /** Long-presses the comment row with text; the report and delete views it then shows. */
    private fun pressComment(sheet: CommentBottomDialog, text: String): Pair<View, View> {
        val row = rowWith(sheet.commentRecyclerView, text)!!
        row.findViewById<View>(R.id.rl_comment_item)!!.performLongClick()
        // Returns the report and delete views in that order; the caller checks which of them the
        // long press made visible.
        return row.findViewById<View>(R.id.tv_report)!! to row.findViewById<View>(R.id.tv_delete)!!
    }

    @Test
    fun commentsOnANodeAreDeletedByTheirWriterOrTheSpacesOwnerAndOnlyReportedByOthers() {
        val jay = signUp("jay@exsocial.org", signIn = false)
        val kim = signUp("kim@exsocial.org", signIn = false)
        val pool = node(jay, "pool")
        comment(jay, pool, "mine")
        comment(kim, pool, "kims")
        comment(kim, pool, "kims2")

        signUp("lou@exsocial.org")
        val seen = openFromRecommendFeed("pool")
        var sheet = commentSheet(seen, 3)
        val (report, delete) = pressComment(sheet, "kims2")
        // A visitor may report another user's comment but not delete it.
        assertEquals(View.VISIBLE to View.GONE, report.visibility to delete.visibility)

        // the node went private meanwhile: the element check refuses the comment with the code's own message
        pool.put("privacyType", 2)
        sheet.commentCoverView.performClick()
        idleUntil { seen.supportFragmentManager.findFragmentByTag(CommentBottomEditDialog::class.simpleName) != null }
        val input = (seen.supportFragmentManager.findFragmentByTag(CommentBottomEditDialog::class.simpleName) as CommentBottomEditDialog)
            .requireView().findViewById<TOYInputLayout>(R.id.til_edit)!!
        input.getEditText().setText("hello")
        input.getConfirmTextView().performClick()
        idleUntil { toast() == seen.getString(R.string.account_privacy_toast) }
        // The refused comment is not stored, so the node still has three.
        assertEquals(3, stored("comment").count { it.getString("refId") == pool.getString("id") })
        // Set back to public before the node is opened from the feed again.
        pool.put("privacyType", 1)

        // Switches the app to the space owner without a new sign-in.
        UserInfo.SingletonHolder.getInstance().updateFromBean(jay)
        sheet = commentSheet(openFromRecommendFeed("pool"), 3)
        val (_, kimsDelete) = pressComment(sheet, "kims2")
        // The space owner gets delete on another user's comment.
        assertEquals(View.VISIBLE, kimsDelete.visibility)
        kimsDelete.performClick()
        idleUntil { sheet.commentList.size == 2 }
        // The owner's delete removes kims2 and keeps the others in stored order.
        assertEquals(listOf("mine", "kims"), stored("comment").filter { it.getString("refId") == pool.getString("id") }.map { it.getString("content") })
    }

    @Test
    fun aNodeMadePrivateLeavesOthersRecentlyExploredListButNotItsOwners() {
        val max = signUp("max@exsocial.org", signIn = false)
        val (pond, marsh) = listOf("pond", "marsh").map { node(max, it) }
        signUp("ned@exsocial.org")
        // Both nodes are visited as the other user, and then marsh goes private.
        listOf(pond, marsh).forEach { visit(it.getString("id")) }
        marsh.put("privacyType", 2)

        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        settings.binding!!.clRecentBrowse.performClick()
        val recent = next(settings, RecentlyExploreActivity::class.java)
        val list = recent.exploreFragment!!.binding.recyclerView
        runUntil { list.adapter!!.itemCount > 0 }
        // Only pond is left in the visitor's recent list, because private marsh drops out.
        assertEquals(1, list.adapter!!.itemCount)

        UserInfo.SingletonHolder.getInstance().updateFromBean(max)
        // The owner visits marsh, so the owner's recent list has it.
        visit(marsh.getString("id"))
        // Reuses the settings screen; next takes the new start, since the first one was already
        // consumed.
        val own = next(settings.also { it.binding!!.clRecentBrowse.performClick() }, RecentlyExploreActivity::class.java)
        val ownList = own.exploreFragment!!.binding.recyclerView
        runUntil { ownList.adapter!!.itemCount > 0 }
        // The owner's own private node stays listed.
        assertEquals(1, ownList.adapter!!.itemCount)
    }
}
