/*
 * Drives the node details screen through its editing jobs end to end: renaming, tagging,
 * untagging, privacy switching, deleting, cloning, link listing and describing, link renaming,
 * creating a node from search, and writing articles. Each test seeds records with store, signs a
 * user in, and opens home. It then finds the node's row in the recommend feed, clicks it, and
 * builds whatever activity the click started from that exact intent. It acts on views and dialogs,
 * waits with idleUntil for the screen to change, and then checks the server's records through
 * stored. Every activity opened through open is kept in opened and destroyed after the test,
 * newest first.
 */
package com.evtatra.main.jobs

import com.evtatra.space.toast
import com.evtatra.space.idle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.log.ToastUtils
import com.alibaba.fastjson.JSONObject
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.jump.JumpNavigator
import android.view.inputmethod.EditorInfo
import android.content.ComponentName
import com.evtatra.main.utils.music.receiver.KillNotificationsService
import org.robolectric.RuntimeEnvironment
import com.evtatra.main.R
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.databinding.DialogLinkDescribeBinding
import com.evtatra.main.databinding.LinkDetailLayoutBinding
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.TabRelationFragment
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog1
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs under Robolectric, so activities, fragments, loopers and views work inside a plain JVM
 * test.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreEditJobsTest {

    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * Reading TestServer.server when the test instance is built runs that object's initialisation
     * before any test method sends a request.
     */
    init { TestServer.server }

    /**
     * Seeds a node in the owner's space. Privacy defaults to 1, and the content is built from the
     * name, so "cove" gets "about cove". Callers read "id" from the returned record.
     */
    private fun node(owner: UserBean, name: String, privacy: Int = 1) = store("node", JSONObject(mutableMapOf<String, Any?>(
        "nodeName" to name, "spaceId" to owner.spaceId, "userId" to owner.id, "privacyType" to privacy, "content" to "about $name")))

    /**
     * Attaches a label to the node by its id. Every tag name used in this file contains "_", which
     * lets tags() pick the tag texts out of the flow layout.
     */
    private fun tag(node: JSONObject, name: String) = store("label", JSONObject(mutableMapOf<String, Any?>(
        "refId" to node.getString("id"), "refType" to "2", "labelName" to name)))

    /** The screens a test opened; destroyed after it, so none of them answers the next test's events. */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * Creates, starts and resumes the activity with the given intent (null when there is none). It
     * records the controller so closeScreens can tear the activity down.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

    @After
    fun closeScreens() {
        // Tears screens down newest first, so a screen goes before the one that started it.
        // runCatching keeps one failing teardown, such as a screen that already finished itself,
        // from skipping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // nextStartedActivity removes the entry it returns, so each call to next takes the
        // following start, not the same one again.
        idleUntil { intent = shadowOf(from.application).nextStartedActivity; intent != null }
        // Fails at once if the click started some other screen, before the test builds the wrong
        // activity.
        assertEquals(type.name, intent!!.component!!.className)
        // Opening the recorded intent itself passes along whatever extras the starting screen put
        // in.
        return open(type, intent)
    }

    private fun hasText(v: View, text: String): Boolean {
        val found = ArrayList<View>()
        // findViewsWithText matches a substring and ignores case, so asking for "lagoon" would
        // also match a row showing "lagoon2".
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    /** Home's recommend feed: the node's row opens its details. */
    private fun openFromFeed(name: String): NewNodeDetailsActivity {
        // With a null intent, home must create its recommend fragment during setup, or the !!
        // below throws.
        val home = open(HomeActivity::class.java, null)
        val feed = (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).nodeView.mRecyclerView!!
        var row: View? = null
        idleUntil {
            // Measures and lays out the feed by hand on every try, with a tall box, so rows bound
            // after the feed's data arrives become attached children that can be searched.
            feed.measure(0, 0); feed.layout(0, 0, 1080, 20000)
            row = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { hasText(it, name) }
            row != null
        }
        // The click must start the details screen, which next then captures.
        row!!.performClick()
        val details = next(home, NewNodeDetailsActivity::class.java)
        // Returns only after the details request has filled in the name, so callers start from a
        // loaded screen.
        idleUntil { (details.binding as ActivityNewNodeDetailsBinding).tvNodeName.text.toString() == name }
        return details
    }

    /**
     * Collects, in display order, the text of every TextView in the tag flow layout that contains
     * "_". For example, a node tagged sea_a and sea_b gives listOf("sea_a", "sea_b").
     */
    private fun ActivityNewNodeDetailsBinding.tags() = (0 until tflTagList.childCount).flatMap { i ->
        ArrayList<View>().also { tflTagList.getChildAt(i).findViewsWithText(it, "_", View.FIND_VIEWS_WITH_TEXT) }
    }.filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Waits until a fragment with this tag is attached and has its view, then returns it with an
     * unchecked cast. A wrong T only fails where the caller first uses the result.
     */
    private fun <T> FragmentActivity.dialog(tag: String): T {
        idleUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST") return supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * Presses the confirm view of the CommonDialogFragment shown under the tag; callers open the
     * dialog first.
     */
    private fun FragmentActivity.confirm(tag: String) =
        dialog<CommonDialogFragment>(tag).requireView().findViewById<View>(R.id.confirmView)!!.performClick()

    /** The node details' bottom sheet: types text and confirms. */
    private fun NewNodeDetailsActivity.enter(tag: String, text: String) {
        val sheet = dialog<NewNodeBottomEditDialog>(tag)
        // The text goes into the sheet's field before its confirm is pressed, so the confirm
        // handler sees it.
        sheet.inputLayout.getEditText().setText(text)
        sheet.inputLayout.getConfirmTextView().performClick()
    }

    @Test
    fun job3_theOwnerRenamesTagsUntagsSwitchesPrivacyOfAndDeletesANode() {
        val ann = signUp("ann@exedit.org")
        val cove = node(ann, "cove")
        node(ann, "bay")
        tag(cove, "sea_a")
        tag(cove, "sea_b")
        val details = openFromFeed("cove")
        val b = details.binding as ActivityNewNodeDetailsBinding
        // Waits for the seeded tags to show before editing, so later tag lists compare against a
        // loaded state.
        idleUntil { b.tags() == listOf("sea_a", "sea_b") }

        b.tvNodeName.performClick()
        details.enter("DIALOG_EDIT_TAG_NODE_NAME", "inlet")
        idleUntil { b.tvNodeName.text.toString() == "inlet" }
        // The rename must reach the stored node, not only the screen's title.
        assertEquals("inlet", stored("node").first { it.getString("id") == cove.getString("id") }.getString("nodeName"))

        b.tvAddTag.performClick()
        details.enter("DIALOG_EDIT_TAG_ADD_TAG", "sea_c")
        idleUntil { b.tags() == listOf("sea_a", "sea_b", "sea_c") }
        // The tag counter shows the number of tags in parentheses; three after the add.
        assertEquals("(3)", b.tvTagCountNum.text.toString())

        // Climbs from the "sea_a" text to the tag chip that holds both the item layout and the
        // close view.
        val first = b.tflTagList.findViewsWith("sea_a")
        // The long press comes before the close tap, in the same order a user follows on the chip.
        first.findViewById<View>(R.id.item_layout)!!.performLongClick()
        first.findViewById<View>(R.id.closeView)!!.performClick()
        details.confirm("showDeleteTagDialog")
        idleUntil { b.tags() == listOf("sea_b", "sea_c") }
        // Only the label records of this node are compared, in their stored order.
        assertEquals(listOf("sea_b", "sea_c"), stored("label").filter { it.getString("refId") == cove.getString("id") }.map { it.getString("labelName") })

        b.ivMore.performClick()
        // dataLoader is the more-options popup the ivMore tap produced; the same object is used
        // again for the delete below.
        val more = details.dataLoader!!
        more.binding.privateLayout.performClick()
        // Waits for the private switch to store privacyType 2 on the node.
        idleUntil { stored("node").first { it.getString("id") == cove.getString("id") }.getIntValue("privacyType") == 2 }
        idleUntil { toast() == details.getString(R.string.explore_detlia_setting_private) }

        b.ivMore.performClick()
        more.binding.deleteLayout.performClick()
        details.confirm("DialogDelete")
        // Confirming the delete finishes the details screen.
        idleUntil { details.isFinishing }
        assertNull(stored("node").firstOrNull { it.getString("id") == cove.getString("id") })
        // Deleting the node also removes every label that pointed at it.
        assertTrue(stored("label").none { it.getString("refId") == cove.getString("id") })
    }

    /**
     * Finds the first view showing the text, then walks up its parents until one contains
     * closeView. It throws if no view shows the text or no ancestor holds a close view.
     */
    private fun View.findViewsWith(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v = found.first()
        while (v.findViewById<View>(R.id.closeView) == null) v = v.parent as View
        return v
    }

    @Test
    fun job4_anotherUsersNodeIsClonedIntoOnesOwnSpace() {
        // With signIn false, this account only owns the data; the app is signed in by the next
        // sign-up.
        val cat = signUp("cat@exedit.org", signIn = false)
        val lagoon = node(cat, "lagoon")
        tag(lagoon, "blue_a")
        val dan = signUp("dan@exedit.org")
        val details = openFromFeed("lagoon")
        val b = details.binding as ActivityNewNodeDetailsBinding
        // The clone row becomes visible for a visitor, so the test waits for it before tapping.
        idleUntil { b.llLinkClone.visibility == View.VISIBLE }

        b.rlClone.performClick()
        // The clone is a new node with the same name, stored in the signed-in user's own space.
        idleUntil { stored("node").any { it.getString("spaceId") == dan.spaceId && it.getString("nodeName") == "lagoon" } }
        val copy = stored("node").first { it.getString("spaceId") == dan.spaceId }
        // The clone popup's title carries the new copy's id.
        idleUntil { details.clonePopup!!.title == copy.getString("id") }
        // The copy gets the original's labels, attached to the copy's id.
        assertEquals(listOf("blue_a"), stored("label").filter { it.getString("refId") == copy.getString("id") }.map { it.getString("labelName") })

        // A second clone meets the name already in dan's space: the server's message, and the name popup offers a copy's name.
        b.rlClone.performClick()
        idleUntil { toast() == "Your space already has a node named lagoon" }
        idleUntil { details.inputNamePopup!!.isShowing }
        assertEquals("lagoon_Copies", details.inputNamePopup!!.binding.tvNameEdit.text.toString())
        // The refused second clone adds no node, so the space still holds just one.
        assertEquals(1, stored("node").count { it.getString("spaceId") == dan.spaceId })
    }

    /**
     * Seeds a link in the owner's space. a's id goes to anid and b's to bnid.
     */
    private fun link(owner: UserBean, a: JSONObject, b: JSONObject, name: String) = store("link", JSONObject(mutableMapOf<String, Any?>(
        "anid" to a.getString("id"), "bnid" to b.getString("id"), "linkName" to name, "linkType" to 3,
        "userId" to owner.id, "spaceId" to owner.spaceId)))

    /**
     * Names of all stored links, in the order they were stored.
     */
    private fun linkNames() = stored("link").map { it.getString("linkName") }

    /**
     * Lays the list out in a tall box and returns it, so its rows can be counted and searched in
     * the same expression.
     */
    private fun RecyclerView.laidOut(): RecyclerView { measure(0, 0); layout(0, 0, 1080, 20000); return this }

    @Test
    fun job5_aNodesLinksAreListedDescribedAndDeleted() {
        val eve = signUp("eve@exedit.org")
        val quay = node(eve, "quay")
        val dock = node(eve, "dock")
        val mole = node(eve, "mole")
        link(eve, quay, dock, "rope")
        link(eve, dock, quay, "chain")
        link(eve, quay, mole, "plank")
        val details = openFromFeed("quay")
        val b = details.binding as ActivityNewNodeDetailsBinding
        // Three links are seeded, but the count is expected to be two, matching the two other
        // nodes they reach (dock and mole).
        idleUntil { b.tvLinkCountNum.text.toString() == "(2)" }

        // The relation tab: touching the line to dock lists the links between the two (LinksListDetailActivity).
        var relation: TabRelationFragment? = null
        // Waits until the relation tab's fragment is attached and has its view.
        idleUntil { relation = details.supportFragmentManager.fragments.filterIsInstance<TabRelationFragment>().firstOrNull(); relation?.view != null }
        // The tab's node, as a restore hands it back from its arguments, keeps its space, tags and link graph.
        val shown = relation!!.nodeDetails
        // Writes the tab's node into a parcel and rewinds to position 0, so the read below starts
        // at the written object.
        val parcel = Parcel.obtain().apply { writeParcelable(shown, 0); setDataPosition(0) }
        val restored = parcel.readParcelable<NodeDetailsBean>(NodeDetailsBean::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(shown.linkGraph.map { it.nodeId }, restored.linkGraph.map { it.nodeId })
        assertEquals(shown.space.id, restored.space.id)
        assertEquals(shown.label?.size, restored.label?.size)
        // Reads the relation view's private listener by reflection and calls its line touch
        // directly, with line index 0.
        val lines = DandelionView::class.java.getDeclaredField("clickListener").apply { isAccessible = true }
            .get(relation!!.binding.dvRelation) as DandelionView.OnDandelionClickListener
        lines.onLineTouch(0)
        val list = next(details, LinksListDetailActivity::class.java)
        val lb = list.binding as LinkDetailLayoutBinding
        // Both links between quay and dock are listed, including chain, which was stored from dock
        // to quay.
        idleUntil { list.adapter?.itemCount == 2 }
        val rows = lb.rvLinke
        idleUntil { rows.laidOut().childCount == 2 }
        // The rows keep the order the links were stored in: rope first, then chain.
        assertTrue(hasText(rows.getChildAt(0), "rope") && hasText(rows.getChildAt(1), "chain"))
        // The header text is the link-count string resource formatted with 2.
        assertEquals(list.getString(R.string.linke_detail_num, 2), lb.tvLinkNum.text.toString())

        // A row's tap describes the link; its delete button removes it.
        rows.getChildAt(0).performClick()
        val describe = list.dialog<LinkDescribeDialog>("DialogExploreNodesAdapter")
        // The dialog's binding is private, so it is read by reflection.
        val db = LinkDescribeDialog::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(describe) as DialogLinkDescribeBinding
        // The count text shows the save label here, and clicking it is what saves the description.
        assertEquals(list.getString(R.string.explore_edit_save), db.countText.text.toString())
        db.titleEdit.setText("rope to the bollard")
        db.countText.performClick()
        // After the save, the first row shows the new description.
        idleUntil { hasText(rows.laidOut().getChildAt(0), "rope to the bollard") }
        describe.dismiss()

        ((rows.getChildAt(1) as ViewGroup).findViewById<View>(R.id.iv_delet)!!).performClick()
        list.confirm("deleteLinkDialog")
        idleUntil { list.adapter?.itemCount == 1 }
        // The filter keeps only this test's link names, so any other link records do not affect
        // the comparison.
        assertEquals(listOf("rope", "plank"), linkNames().filter { it in listOf("rope", "chain", "plank") })

        // Back on the node: the link to mole is swiped away from its link list.
        idleUntil { b.rvNodeLinkBase.laidOut().childCount == 2 }
        val moleRow = (0 until b.rvNodeLinkBase.childCount).map { b.rvNodeLinkBase.getChildAt(it) }.first { hasText(it, "mole") }
        val sub = moleRow.findViewById<RecyclerView>(R.id.rv_node_link_sub)!!
        idleUntil { sub.laidOut().childCount == 1 }
        // The mole row's nested list holds only the plank link, and its right-side delete view is
        // pressed.
        sub.getChildAt(0).findViewById<View>(R.id.fl_right_delete)!!.performClick()
        details.confirm("deleteLinkDialog")
        // The count falls to one once no link reaches mole.
        idleUntil { b.tvLinkCountNum.text.toString() == "(1)" }
        assertEquals(listOf("rope"), linkNames().filter { it in listOf("rope", "chain", "plank") })
    }

    @Test
    fun job5_aLinkOpenedFromItsNodeIsNamedAndDeleted() {
        val fay = signUp("fay@exedit.org")
        val pier = node(fay, "pier")
        val buoy = node(fay, "buoy")
        // Keeps the stored link so its id can be used for the jump and the checks.
        val tether = link(fay, pier, buoy, "tether")
        val details = openFromFeed("pier")
        // Opened as the app's jump to a link (element type 3, a link inside one space) opens it.
        JumpNavigator(details, JumpInfoBean().apply { elementId = tether.getString("id"); elementType = 3; nodeId = pier.getString("id") }).resolveAndJump()
        val screen = next(details, NewLinkDetailsActivity::class.java)
        val sb = screen.binding!!
        // The link screen is loaded once both end nodes' names show.
        idleUntil { sb.firstNodeText.text.toString() == "pier" && sb.secondNodeText.text.toString() == "buoy" }

        sb.addButton.performClick()
        val sheet = screen.dialog<NewNodeBottomEditDialog1>("NewNodeBottomEditDialog1")
        sheet.inputLayout.getEditText().setText("mooring")
        sheet.inputLayout.getConfirmTextView().performClick()
        // Waits for the typed name to show as the single entry in the link screen's tag list.
        idleUntil { sb.tvTagCountNum.text.toString() == "(1)" && hasText(sb.tflTagList, "mooring") }
        // The text confirmed on this screen becomes the stored link's linkName.
        assertEquals("mooring", stored("link").first { it.getString("id") == tether.getString("id") }.getString("linkName"))

        sb.ivMore.performClick()
        // deletePopup is the popup the ivMore tap opened; its delete row asks for confirmation
        // under DialogDelete.
        screen.deletePopup!!.binding!!.deleteLayout.performClick()
        screen.confirm("DialogDelete")
        idleUntil { screen.isFinishing }
        assertNull(stored("link").firstOrNull { it.getString("id") == tether.getString("id") })
    }

    @Test
    fun job2_aNodeIsMadeInOnesSpaceAndLinkedFromTheNodeBeingSearchedFrom() {
        val hal = signUp("hal@exedit.org")
        val shoal = node(hal, "shoal")
        node(hal, "spit")
        val details = openFromFeed("shoal")
        val b = details.binding as ActivityNewNodeDetailsBinding
        // Starts from a node with no links.
        idleUntil { b.tvLinkCountNum.text.toString() == "(0)" }
        // The node screen's search for a node to link (NewNodeDetailsActivity.openSearch; nothing on the screen calls it).
        details.openSearch()
        val search = next(details, SearchActivity::class.java)
        val sb = search.binding!!

        sb.searchView.setText("tide pool")
        // Sends the search action the keyboard's search key would send.
        sb.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search with no result shows the empty layout with the no-content message.
        idleUntil { sb.emptyLayout.visibility == View.VISIBLE && sb.emptyTextView.text.toString() == search.getString(R.string.search_no_content_message) }
        // The empty state's action asks for confirmation under createDialog before creating the
        // node.
        sb.emptyActionView.performClick()
        search.confirm("createDialog")
        idleUntil { stored("node").any { it.getString("spaceId") == hal.spaceId && it.getString("nodeName") == "tide pool" } }
        val made = stored("node").first { it.getString("spaceId") == hal.spaceId && it.getString("nodeName") == "tide pool" }
        // The new node is linked from the node the search was opened from: its id is in bnid, and
        // shoal's id is in anid.
        val link = stored("link").first { it.getString("bnid") == made.getString("id") }
        assertEquals(shoal.getString("id"), link.getString("anid"))
        // Waits for the link description dialog to appear under tvAssociateWith after the link is
        // made.
        search.dialog<LinkDescribeDialog>("tvAssociateWith")

        // It shows on the next load of the node it was linked from, and in hal's space.
        val again = open(NewNodeDetailsActivity::class.java, details.intent)
        val a = again.binding as ActivityNewNodeDetailsBinding
        idleUntil { a.tvLinkCountNum.text.toString() == "(1)" }
        // Three nodes in the space: shoal, spit and the new tide pool.
        assertEquals(3, stored("node").count { it.getString("spaceId") == hal.spaceId })
    }

    @Test
    fun job6_anArticleIsWrittenOnANodeListedAndDeleted() {
        val ivy = signUp("ivy@exedit.org")
        val atoll = node(ivy, "atoll")
        node(ivy, "lagoon2")
        val details = openFromFeed("atoll")
        // The editor binds the music service; Robolectric hands it the service's binder.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, KillNotificationsService::class.java),
            Robolectric.buildService(KillNotificationsService::class.java).create().get().binder)
        val b = details.binding as ActivityNewNodeDetailsBinding
        b.rlAdd.performClick()
        // The add button reveals the article entry; its tap starts the editor for a result.
        b.tvAddArticle.performClick()
        var started: Intent? = null
        idleUntil { started = shadowOf(details).nextStartedActivityForResult?.intent; started != null }
        // Removes the same start from the application's queue as well, so the next() below gets
        // the later start from the article row, not this one.
        shadowOf(details.application).nextStartedActivity
        var editor = open(ExploreEditActivity::class.java, started)
        editor.binding!!.etEdit.setText("corals grow here")
        editor.binding!!.tvSave.performClick()
        // Saving stores the article with its articleContent.
        idleUntil { stored("article").any { it.getString("articleContent") == "corals grow here" } }
        editor.onBackPressed()
        // Robolectric does not carry the editor's result back to a separately built screen, so the
        // result is delivered by hand with the editor's code and intent.
        shadowOf(details).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idleUntil { b.rvNodeArticle.laidOut().childCount == 1 && hasText(b.rvNodeArticle.getChildAt(0), "corals grow here") }

        // The row opens the article; emptied and left, it is deleted and the list follows.
        b.rvNodeArticle.getChildAt(0).findViewById<View>(R.id.rl_node_article)!!.performClick()
        editor = next(details, ExploreEditActivity::class.java)
        idleUntil { editor.binding!!.etEdit.text.toString() == "corals grow here" }
        // Saves once with the text unchanged, then empties the field and leaves by the back icon.
        // An article left empty is expected to be deleted.
        editor.binding!!.tvSave.performClick()
        editor.binding!!.etEdit.setText("")
        editor.binding!!.ivBack.performClick()
        idleUntil { editor.isFinishing }
        idleUntil { stored("article").none { it.getString("articleContent") == "corals grow here" } }
        idleUntil { b.rvNodeArticle.laidOut().childCount == 0 }

        // A row's swipe delete deletes its article, and the list follows.
        store("article", JSONObject().fluentPut("refId", atoll.getString("id")).fluentPut("refType", 2)
            .fluentPut("spaceId", ivy.spaceId).fluentPut("userId", ivy.id).fluentPut("content", "reef walls"))
        // A new details screen for the same node, so it loads the seeded article.
        val again = openFromFeed("atoll").binding as ActivityNewNodeDetailsBinding
        idleUntil { again.rvNodeArticle.laidOut().childCount == 1 }
        again.rvNodeArticle.getChildAt(0).findViewById<View>(R.id.fl_right_delete)!!.performClick()
        idleUntil { stored("article").none { it.getString("content") == "reef walls" } && again.rvNodeArticle.laidOut().childCount == 0 }
    }

    @Test
    fun blankNamesSendNothingAndPrivacySwitchesBackAndForth() {
        val jon = signUp("jon@exedit.org")
        val fjord = node(jon, "fjord")
        node(jon, "skerry")
        val details = openFromFeed("fjord")
        val b = details.binding as ActivityNewNodeDetailsBinding

        b.tvNodeName.performClick()
        // A name made only of spaces is entered, followed by a tag of a single space.
        details.enter("DIALOG_EDIT_TAG_NODE_NAME", "   ")
        b.tvAddTag.performClick()
        details.enter("DIALOG_EDIT_TAG_ADD_TAG", " ")
        // Drains pending work so any request the blank entries might have sent finishes before the
        // checks.
        idle()
        assertEquals("fjord", stored("node").first { it.getString("id") == fjord.getString("id") }.getString("nodeName"))
        // Neither blank entry stored anything: the name is unchanged and the node has no labels.
        assertTrue(stored("label").none { it.getString("refId") == fjord.getString("id") })

        b.ivMore.performClick()
        val more = details.dataLoader!!
        more.binding.privateLayout.performClick()
        idleUntil { more.binding.privateView.text.toString() == details.getString(R.string.explore_detlia_private) }
        // A second tap switches back. The label reads public again, and both the stored node and
        // the screen's privacyType end at 1.
        more.binding.privateLayout.performClick()
        idleUntil { more.binding.privateView.text.toString() == details.getString(R.string.explore_detlia_public) }
        assertEquals(1, stored("node").first { it.getString("id") == fjord.getString("id") }.getIntValue("privacyType"))
        assertEquals(1, details.privacyType)
    }

    @Test
    fun aVisitorsDeleteOfAnotherUsersLinkIsRefusedAndTheLinkStays() {
        val kim = signUp("kim@exedit.org", signIn = false)
        val delta = node(kim, "delta")
        val bar = node(kim, "sandbar")
        val channel = link(kim, delta, bar, "channel")
        // The link owner is not signed in; this visitor is.
        signUp("lou@exedit.org")
        val details = openFromFeed("delta")
        val b = details.binding as ActivityNewNodeDetailsBinding
        idleUntil { b.tvLinkCountNum.text.toString() == "(1)" && b.rvNodeLinkBase.laidOut().childCount == 1 }
        // The clone row shows that the screen treats the viewer as a visitor.
        assertEquals(View.VISIBLE, b.llLinkClone.visibility)
        val sub = b.rvNodeLinkBase.getChildAt(0).findViewById<RecyclerView>(R.id.rv_node_link_sub)!!
        idleUntil { sub.laidOut().childCount == 1 }
        // Tapping the link row asks for confirmation under deleteLinkDialog.
        sub.getChildAt(0).findViewById<View>(R.id.rl_node_link_sub)!!.performClick()
        details.confirm("deleteLinkDialog")
        // The server refuses the visitor's delete with its own message, shown as a toast.
        idleUntil { toast() == "Only the link's owner can change it" }
        assertTrue(stored("link").any { it.getString("id") == channel.getString("id") })
        // The link and the screen's count both stay as they were.
        assertEquals("(1)", b.tvLinkCountNum.text.toString())
    }
}
