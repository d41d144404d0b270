/*
 * A Robolectric test walks the exhibit flow from the home screen's mine tab to the create-exhibit
 * screen, then to the result screen, and finally to the search dialog that links the new exhibit
 * to another node. Records are seeded and read back through store and stored, so each step is
 * checked both on screen and in the stored node and link data. Each wait uses idleUntil on a
 * visible outcome such as a toast, a finishing screen or an item count, rather than a single
 * looper idle.
 */
package com.evtatra.main.jobs

import com.evtatra.space.toast
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogSearchBottomBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.exhibits.ExhibitsResultActivity
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.idleUntil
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

@RunWith(RobolectricTestRunner::class)
class ExhibitJobsTest {

    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    /**
     * Stores a node owned by the given user's id and space and returns the id read back from the
     * stored record.
     */
    private fun node(owner: UserBean, name: String) = store("node", JSONObject().fluentPut("nodeName", name)
        .fluentPut("userId", owner.id).fluentPut("spaceId", owner.spaceId).fluentPut("privacyType", 1)).getString("id")

    private fun layOut(list: RecyclerView) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 first; without this, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The mine tab's create menu, its exhibit button: the new exhibit screen. */
    private fun openCreateExhibit(): CreateExhibitsActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.mineFragment as NewMineFragment).binding!!.tipView.performClick()
        // The create menu is a DialogFragment looked up by tag, and its view exists only after the
        // fragment transaction runs, so the test waits for it.
        idleUntil { home.supportFragmentManager.findFragmentByTag("SelectCreateContentDialog")?.view != null }
        (home.supportFragmentManager.findFragmentByTag("SelectCreateContentDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_create_exhibit)!!.performClick()
        // The button only starts an activity, so the test takes the intent Robolectric recorded,
        // checks its target and builds the screen from it with the same extras.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CreateExhibitsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CreateExhibitsActivity::class.java, intent).setup().get()
    }

    @Test
    fun job5_createAnExhibitSeeTheResultAndLinkItToNodesFoundBySearch() {
        val ada = signUp("ada@exhibit.org")
        // Two nodes belong to the signed-up user, with light stored before wall. A third belongs
        // to a second account that is never signed in, so the search can be shown to leave it out.
        val light = node(ada, "harbour light")
        node(ada, "harbour wall")
        node(signUp("bea@exhibit.org", signIn = false), "harbour crane")

        val create = openCreateExhibit()
        // A title the space already has is refused with the server's message, and the screen stays.
        create.binding.editText.setText("harbour wall")
        create.binding.rightText.performClick()
        idleUntil { toast() == "Your space already has this node" }
        // The refused title must not close the screen.
        assertEquals(false, create.isFinishing)

        create.binding.editText.setText("harbour gate")
        create.binding.rightText.performClick()
        idleUntil { create.isFinishing }
        // last() picks the most recent node stored with this user's id, which is the one just
        // created; its id later becomes the link's anid.
        val made = stored("node").last { it.getString("userId") == ada.id }
        assertEquals("harbour gate", made.getString("nodeName"))

        val intent = shadowOf(create).nextStartedActivity
        assertEquals(ExhibitsResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(ExhibitsResultActivity::class.java, intent).setup().get()
        assertEquals("harbour gate", result.binding.tvNodeName.text.toString())

        result.binding.tvNodeLink.performClick()
        idleUntil { result.searchDialog?.binding != null }
        val dialog: SearchDialogFragment = result.searchDialog!!
        val list = (dialog.binding as DialogSearchBottomBinding).recyclerView
        // The list fills asynchronously, so the test waits for the expected two items before
        // laying it out.
        idleUntil { list.adapter!!.itemCount == 2 }
        layOut(list)
        // The user's other nodes, newest first; the exhibit itself and other spaces' nodes are not offered.
        assertEquals(listOf("harbour wall", "harbour light"), (0 until 2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.titleView)!!.text.toString()
        })

        // Position 1 is light, so the link should join the new exhibit to light.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { toast() == dialog.getString(R.string.explore_detlia_bind) }
        // single() fails if the new exhibit has no link or more than one.
        val link = stored("link").single { it.getString("anid") == made.getString("id") }
        assertEquals(light, link.getString("bnid"))
        assertEquals(ada.id, link.getString("userId"))

        // The same pair again is refused, and its message shows.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { toast() == "These nodes are already linked" }
        // count() is used rather than single() so that a second link would show up as 2 instead of
        // throwing.
        assertEquals(1, stored("link").count { it.getString("anid") == made.getString("id") })

        // The back control leaves the result screen.
        result.binding.tvBack.performClick()
        assertTrue(result.isFinishing)
    }
}
