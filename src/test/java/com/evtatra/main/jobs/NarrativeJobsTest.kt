/*
 * Robolectric tests that drive the app's narrative screens against the shared TestServer and check
 * what they leave in its store. Each test signs up users, seeds narratives through the narrative
 * helper, builds activities, clicks their views and waits for a condition before asserting on
 * screen data or on stored collections. The helpers shown, runUntil and rows do the lookups,
 * layout and looper stepping the tests share. The after hook calls settle once every test is over.
 */
package com.evtatra.main.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.listener.UserInfo
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.home.HotStoryActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.narrative.dialog.CreateNarrativeDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.space.TestServer
import com.evtatra.space.signUp
import com.evtatra.space.store
import com.evtatra.space.stored
import com.evtatra.space.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Robolectric runner supplies the Android framework, so activities can be built and the main
 * looper shadowed inside a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class NarrativeJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * job1 synchronizes on this instance around the complete click, so that click and the
     * DialogHolder check both run while the test holds its monitor.
     */
    private val server = TestServer.server

    /** A narrative of owner stored as the narrative calls leave it: its nodes in order and a line from the first. */
    private fun narrative(owner: UserBean, name: String, publishState: Int, vararg nodeNames: String): String {
        // Stores the narrative record with privacyType 1 and the given publishState. In these
        // tests 1 marks a draft and 2 a published story: job1 expects a saved draft to hold 1, and
        // posting to leave 2.
        val id = store("narrative", JSONObject().fluentPut("name", name).fluentPut("desc", "about $name").fluentPut("userId", owner.id)
            .fluentPut("spaceId", owner.spaceId).fluentPut("publishState", publishState).fluentPut("privacyType", 1)).getString("id")
        // Each name gets a node record and a narrativeNode with sort equal to its index, returned
        // as a pair of narrativeNode id and node id. For quay, crane, buoy the sorts are 0, 1 and
        // 2.
        val placed = nodeNames.mapIndexed { i, n ->
            val node = store("node", JSONObject().fluentPut("nodeName", n).fluentPut("userId", owner.id).fluentPut("spaceId", owner.spaceId)).getString("id")
            store("narrativeNode", JSONObject().fluentPut("narrativeId", id).fluentPut("nodeId", node).fluentPut("sort", i)).getString("id") to node
        }
        // A line is made only with two or more nodes, and it joins only the first two. Kelp, with
        // one node, gets no link or line, and a third node such as buoy stays unlinked.
        if (placed.size > 1) {
            // The link joins node ids (anid, bnid), while the narrativeLine below points at
            // narrativeNode ids, so both halves of each pair are used.
            val link = store("link", JSONObject().fluentPut("anid", placed[0].second).fluentPut("bnid", placed[1].second).fluentPut("linkType", 3)).getString("id")
            store("narrativeLine", JSONObject().fluentPut("narrativeId", id).fluentPut("linkId", link).fluentPut("linkType", 3)
                .fluentPut("headNarrativeNodeId", placed[0].first).fluentPut("nextNarrativeNodeId", placed[1].first))
        }
        return id
    }

    /**
     * Reads the text of the latest toast's custom view, and throws if no toast was shown or its
     * view has no tv_toast_message.
     */
    private fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message)!!.text.toString()

    /**
     * The cast to T is unchecked, so a wrong T fails only where the caller uses the result, not
     * here.
     */
    private fun <T : DialogFragment> shown(home: HomeActivity, tag: String): T {
        idleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return home.supportFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun job1_createNarrativeFromMineTabAndSaveItAsDraft() {
        // Path taken: tip view, then the select dialog's new-narrative button, then the name
        // dialog, then CreateNarrativeActivity, then save as draft, then a check on the store.
        val user = signUp("nora@example.org")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val mine = home.mineFragment as NewMineFragment

        mine.binding!!.tipView.performClick()
        shown<DialogFragment>(home, "SelectCreateContentDialog").requireView().findViewById<View>(R.id.btn_new_narrative)!!.performClick()
        val create = shown<CreateNarrativeDialog>(home, "CreateNarrativeDialog")
        create.binding.nameEdit.setText("Tides")
        // A loading dialog that a finished screen left in the shared holder is not the one shown over Home.
        val left = Robolectric.buildActivity(HotStoryActivity::class.java).setup().get().apply { finish() }
        // This dialog is built on a finished activity and put in the holder before the click, so
        // the check below passes only if the click replaces it with one built on Home.
        DialogHolder.dialog = LoadingDialog.Builder(left).create(false, false)
        synchronized(server) {
            create.binding.btnComplete.performClick()
            assertTrue(DialogHolder.isBuiltWith(home))
        }
        // Completing the dialog starts the editor asynchronously, so the test waits until an
        // intent is queued.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CreateNarrativeActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CreateNarrativeActivity::class.java, intent).setup().get()
        // The save button gets its listener only after the screen has loaded, so clicking earlier
        // would do nothing.
        idleUntil { screen.binding!!.ifvSaveDraft.hasOnClickListeners() }
        screen.binding!!.ifvSaveDraft.performClick()
        idleUntil { screen.isFinishing }

        // Filtering by the new user's id keeps narratives from other users out of the result.
        val drafts = stored("narrative").filter { it.getString("userId") == user.id }
        assertEquals(listOf("Tides"), drafts.map { it.getString("name") })
        assertEquals(1, drafts[0].getIntValue("publishState"))
    }

    @Test
    fun job2_openAnotherUsersNarrativeSignedOutAndOwnSignedIn() {
        // The other user's narrative is published and has three nodes; the user's own has two.
        // Clearing UserInfo opens the first details screen with no user held.
        val other = signUp("otto@example.org")
        val harbour = narrative(other, "Harbour", 2, "quay", "crane", "buoy")
        val mine = signUp("mia@narrative.org")
        val own = narrative(mine, "Orchard", 2, "pear", "plum")
        UserInfo.SingletonHolder.getInstance().clear()

        // A row of Home's hot stories opens the details through JumpNavigator, which asks check/checkElement
        // first (not served here); the screen is started as NarrativeDetailsActivity.launch starts it.
        val home = Robolectric.buildActivity(HotStoryActivity::class.java).setup().get()
        NarrativeDetailsActivity.launch(home, harbour, null)
        val details = Robolectric.buildActivity(NarrativeDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Three rows, one for each seeded node, in sort order.
        idleUntil { details.adapter.data.size == 3 }
        assertEquals("Harbour", details.findViewById<TextView>(R.id.tv_narrative_name)!!.text.toString())
        assertEquals(listOf("quay", "crane", "buoy"), details.adapter.data.map { it.node!!.nodeName })
        // The first row carries the quay to crane line made by the narrative helper.
        assertTrue(details.adapter.data[0].hasLine)

        // The user is restored before the second screen, which is started with an explicit intent
        // carrying the narrative id extra.
        UserInfo.SingletonHolder.getInstance().updateFromBean(mine)
        val mineDetails = Robolectric.buildActivity(NarrativeDetailsActivity::class.java,
            android.content.Intent(home, NarrativeDetailsActivity::class.java).putExtra("INTENT_EXTRA_NARRATIVE_ID", own)).setup().get()
        idleUntil { mineDetails.adapter.data.size == 2 }
        assertEquals(mine.id, mineDetails.narrativeBean!!.userId)
    }

    /** Lays out the screen and runs its looper, the clock moving on, until [done] holds (pull animations, pager pages). */
    private fun runUntil(home: HomeActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            val root = home.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    /**
     * Keeps only attached children that have a delete icon, so any other child views are left out.
     */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.iv_delete) != null }

    @Test
    fun job4_aStoryDeletedFromTheMineTabsStoryListGoesFromTheServer() {
        val user = signUp("dora@narrative.org")
        // Reef and Kelp are published and Tide pool is a draft. Stored oldest first, they are
        // Reef, Kelp, Tide pool.
        narrative(user, "Reef", 2, "coral", "sponge")
        val kelp = narrative(user, "Kelp", 2, "frond")
        narrative(user, "Tide pool", 1, "crab")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.right_icon)!!.performClick()
        val mine = home.mineFragment as NewMineFragment
        val b = mine.binding!!

        // The story list loads only once the mine tab's pull (refreshData, its refresh listener) has marked it, when
        // its tab shows; the pull's animation doesn't reach the listener here, so the listener's call is made.
        mine.refreshData()
        assertTrue(NewMineFragment.narrativeListShouldRefresh)
        // Tab 1 is the story list. Clicking it after the flag is set makes the list load.
        b.tabBar.getChildAt(1).performClick()
        val list = mine.storyFragment!!.binding.storyView.mRecyclerView!!
        runUntil(home) { rows(list).size == 2 }
        val names = rows(list).map { it.findViewById<TextView>(R.id.tv_story_title)?.text.toString() }
        // Only the two published stories show, newest first.
        assertEquals(listOf("Kelp", "Reef"), names)

        // Row 0 is Kelp.
        rows(list)[0].findViewById<View>(R.id.iv_delete)!!.performClick()
        // Idling lets the confirm dialog attach before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The stories' pager hangs off the activity, so the dialog shows on the activity's fragments.
        val confirm = home.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as DialogFragment
        confirm.requireView().findViewById<View>(R.id.confirmView)!!.performClick()
        idleUntil { stored("narrative").none { it.getString("id") == kelp } }
        // Deleting a story also removes its narrativeNode records.
        assertTrue(stored("narrativeNode").none { it.getString("narrativeId") == kelp })
        // Store order is Reef then Tide pool, and reversing it gives the expected list.
        assertEquals(listOf("Tide pool", "Reef"), stored("narrative").filter { it.getString("userId") == user.id }.map { it.getString("name") }.reversed())
        // The list loads again without the deleted story.
        runUntil(home) { rows(list).size == 1 }
        assertEquals("Reef", rows(list)[0].findViewById<TextView>(R.id.tv_story_title)?.text.toString())
    }

    @Test
    fun job3_aDraftLosesASelectedNodeWithItsLine() {
        val user = signUp("edda@narrative.org")
        // The draft has three nodes, with its only line running from crest to ripple.
        val dunes = narrative(user, "Dunes", 1, "crest", "ripple", "hollow")
        // A draft row of the user's stories opens the editor through NarrativeLauncher.
        val host = Robolectric.buildActivity(HotStoryActivity::class.java).setup().get()
        CreateNarrativeActivity.NarrativeLauncher.start(host, dunes, "Dunes", "about Dunes")
        val screen = Robolectric.buildActivity(CreateNarrativeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = screen.binding!!
        // Waits for all three nodes and for the select button's listener; a click made before the
        // listener is set would be lost.
        idleUntil { screen.nodes?.size == 3 && b.btnSelect.hasOnClickListeners() }
        // Nothing chosen yet: remove does nothing.
        b.btnSelect.performClick()
        assertEquals(false, b.tvRemove.hasOnClickListeners())

        val list = b.rvNarrativeContent
        // A 5000 px height lets every row of the list be laid out, so the select icons exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // This id is a narrativeNode record id, as the store check below shows.
        val first = screen.nodes!![0].id
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.iv_select_node) != null }
            .findViewById<View>(R.id.iv_select_node)!!.performClick()
        assertEquals(listOf(first), screen.selectedNodeIds)
        b.tvRemove.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as DialogFragment)
            .requireView().findViewById<View>(R.id.confirmView)!!.performClick()
        // Confirming removes the chosen narrativeNode, leaving two of the three.
        idleUntil { stored("narrativeNode").count { it.getString("narrativeId") == dunes } == 2 }

        assertTrue(stored("narrativeNode").none { it.getString("id") == first })
        // The only line started at crest, so it goes with that node, and none remain.
        assertEquals(0, stored("narrativeLine").count { it.getString("narrativeId") == dunes })
        // The editor loads the draft again: its own list lost the node too.
        idleUntil { screen.nodes?.size == 2 }
        // The remaining nodes keep their order.
        assertEquals(listOf("ripple", "hollow"), screen.nodes!!.map { it.node!!.nodeName })
    }
    @Test
    fun job1_aDraftPublishedFromTheEditorShowsOnTheNextLoad() {
        val user = signUp("petra@narrative.org")
        // A two-node draft, opened in the editor the same way as in job3.
        val marsh = narrative(user, "Marsh", 1, "reed", "heron")
        val host = Robolectric.buildActivity(HotStoryActivity::class.java).setup().get()
        CreateNarrativeActivity.NarrativeLauncher.start(host, marsh, "Marsh", "about Marsh")
        val screen = Robolectric.buildActivity(CreateNarrativeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The post button is used only once the nodes have loaded and its listener is set.
        idleUntil { screen.nodes?.size == 2 && screen.binding!!.tvPostNarrative.hasOnClickListeners() }
        screen.binding!!.tvPostNarrative.performClick()
        idleUntil { screen.isFinishing }

        assertEquals(2, stored("narrative").first { it.getString("id") == marsh }.getIntValue("publishState"))
        // The published story is opened with no user held, and it still shows both nodes.
        UserInfo.SingletonHolder.getInstance().clear()
        val details = Robolectric.buildActivity(NarrativeDetailsActivity::class.java,
            android.content.Intent(host, NarrativeDetailsActivity::class.java).putExtra("INTENT_EXTRA_NARRATIVE_ID", marsh)).setup().get()
        idleUntil { details.adapter.data.size == 2 }
        assertEquals("Marsh", details.findViewById<TextView>(R.id.tv_narrative_name)!!.text.toString())
    }
}
