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

@RunWith(RobolectricTestRunner::class)
class NarrativeJobsTest {

    private val server = TestServer.server

    /** A narrative of owner stored as the narrative calls leave it: its nodes in order and a line from the first. */
    private fun narrative(owner: UserBean, name: String, publishState: Int, vararg nodeNames: String): String {
        val id = store("narrative", JSONObject().fluentPut("name", name).fluentPut("desc", "about $name").fluentPut("userId", owner.id)
            .fluentPut("spaceId", owner.spaceId).fluentPut("publishState", publishState).fluentPut("privacyType", 1)).getString("id")
        val placed = nodeNames.mapIndexed { i, n ->
            val node = store("node", JSONObject().fluentPut("nodeName", n).fluentPut("userId", owner.id).fluentPut("spaceId", owner.spaceId)).getString("id")
            store("narrativeNode", JSONObject().fluentPut("narrativeId", id).fluentPut("nodeId", node).fluentPut("sort", i)).getString("id") to node
        }
        if (placed.size > 1) {
            val link = store("link", JSONObject().fluentPut("anid", placed[0].second).fluentPut("bnid", placed[1].second).fluentPut("linkType", 3)).getString("id")
            store("narrativeLine", JSONObject().fluentPut("narrativeId", id).fluentPut("linkId", link).fluentPut("linkType", 3)
                .fluentPut("headNarrativeNodeId", placed[0].first).fluentPut("nextNarrativeNodeId", placed[1].first))
        }
        return id
    }

    private fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message)!!.text.toString()

    private fun <T : DialogFragment> shown(home: HomeActivity, tag: String): T {
        idleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return home.supportFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun job1_createNarrativeFromMineTabAndSaveItAsDraft() {
        val user = signUp("nora@example.org")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val mine = home.mineFragment as NewMineFragment

        mine.binding!!.tipView.performClick()
        shown<DialogFragment>(home, "SelectCreateContentDialog").requireView().findViewById<View>(R.id.btn_new_narrative)!!.performClick()
        val create = shown<CreateNarrativeDialog>(home, "CreateNarrativeDialog")
        create.binding.nameEdit.setText("Tides")
        create.binding.btnComplete.performClick()
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }

        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CreateNarrativeActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CreateNarrativeActivity::class.java, intent).setup().get()
        idleUntil { screen.binding!!.ifvSaveDraft.hasOnClickListeners() }
        screen.binding!!.ifvSaveDraft.performClick()
        idleUntil { screen.isFinishing }

        val drafts = stored("narrative").filter { it.getString("userId") == user.id }
        assertEquals(listOf("Tides"), drafts.map { it.getString("name") })
        assertEquals(1, drafts[0].getIntValue("publishState"))
    }

    @Test
    fun job2_openAnotherUsersNarrativeSignedOutAndOwnSignedIn() {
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
        idleUntil { details.adapter.data.size == 3 }
        assertEquals("Harbour", details.findViewById<TextView>(R.id.tv_narrative_name)!!.text.toString())
        assertEquals(listOf("quay", "crane", "buoy"), details.adapter.data.map { it.node!!.nodeName })
        assertTrue(details.adapter.data[0].hasLine)

        UserInfo.SingletonHolder.getInstance().updateFromBean(mine)
        val mineDetails = Robolectric.buildActivity(NarrativeDetailsActivity::class.java,
            android.content.Intent(home, NarrativeDetailsActivity::class.java).putExtra("INTENT_EXTRA_NARRATIVE_ID", own)).setup().get()
        idleUntil { mineDetails.adapter.data.size == 2 }
        assertEquals(mine.id, mineDetails.narrativeBean!!.userId)
    }
}
