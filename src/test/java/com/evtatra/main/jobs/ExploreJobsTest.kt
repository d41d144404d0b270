/*
 * Checks what a visitor sees on a node's details screen and how a like is counted. Each test
 * creates accounts and records through call on the test server, signs a second account in, and
 * finds the node's row in home's recommend feed. It clicks that row and builds the details screen
 * from the started intent, then waits with idleUntil until the screen's texts reach the expected
 * values.
 */
package com.evtatra.main.jobs

import com.evtatra.space.call
import com.evtatra.space.toast
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.listener.UserInfo
import app.log.ToastUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import com.evtatra.space.next
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest {

    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val server = TestServer.server

    /** A new account on the server stand-in; signIn also signs the app in as it. */
    private fun account(name: String, signIn: Boolean = false): JSONObject {
        // A nanoTime suffix gives each account a new email, so repeated names across tests do not
        // clash on the shared server.
        val user = call("newUser", "$name${System.nanoTime()}@example.org", "", "", "pw") as JSONObject
        if (signIn) {
            val bean = JSON.toJavaObject(call("signIn", user, false) as JSONObject, UserBean::class.java)
            // Copies the signed-in user into UserInfo, so the app's later requests run as this
            // account.
            UserInfo.SingletonHolder.getInstance().updateFromBean(bean)
        }
        return user
    }

    /**
     * Adds a record of the given kind built from the pairs and returns what the server stored.
     */
    private fun store(kind: String, vararg pairs: Pair<String, Any?>): JSONObject =
        call("add", kind, JSONObject(mutableMapOf(*pairs))) as JSONObject

    private fun node(owner: JSONObject, name: String) = store(
        "node", "nodeName" to name, "spaceId" to owner.getString("spaceId"), "userId" to owner.getString("id"), "privacyType" to 1,
        "nodeUrl" to "$name.png"
    )


    private fun openFromRecommendFeed(name: String): NewNodeDetailsActivity {
        // Unlike the edit tests, this screen is not kept for teardown.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).nodeView.mRecyclerView!!
        var row: View? = null
        idleUntil {
            feed.measure(0, 0); feed.layout(0, 0, 1080, 20000)
            // Lays out a tall feed on every try so rows bound after the data arrives are attached
            // and searchable.
            row = (0 until feed.childCount).map { feed.getChildAt(it) }
                .firstOrNull { hasText(it, name) }
            row != null
        }
        row!!.performClick()
        return next(home, NewNodeDetailsActivity::class.java)
    }

    private fun hasText(v: View, text: String): Boolean {
        val found = ArrayList<View>()
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    /**
     * The screen counts as loaded once the node name shows, because the name comes from the
     * details request.
     */
    private fun ActivityNewNodeDetailsBinding.loaded(name: String) = tvNodeName.text.toString() == name

    @Test
    fun job1_aNodeOpenedFromTheRecommendFeedShowsItsContentLinksTagsAndCounts() {
        val ann = account("ann")
        val shells = node(ann, "shells")
        val dunes = node(ann, "dunes")
        val reef = node(ann, "reef")
        // Two links touch shells, one from it and one to it, so the link count is expected to be
        // two.
        store("link", "anid" to shells.getString("id"), "bnid" to dunes.getString("id"), "linkName" to "wind", "linkType" to 331, "userId" to ann.getString("id"))
        store("link", "anid" to reef.getString("id"), "bnid" to shells.getString("id"), "linkName" to "tide", "linkType" to 331, "userId" to ann.getString("id"))
        store("label", "refId" to shells.getString("id"), "refType" to "2", "labelName" to "sea")
        store("label", "refId" to shells.getString("id"), "refType" to "2", "labelName" to "sand")
        store("like", "domainId" to shells.getString("id"), "likeType" to 2, "userId" to ann.getString("id"))
        store("comment", "refId" to shells.getString("id"), "refType" to 2, "content" to "nice", "userId" to ann.getString("id"))
        // Signed in as a different account from the owner, so the clone row should show.
        account("bob", signIn = true)

        val details = openFromRecommendFeed("shells")
        val b = details.binding as ActivityNewNodeDetailsBinding
        // The counts of likes and comments come with a request of their own (loadCommentAndLike).
        idleUntil { b.loaded("shells") && b.tvLinkCountNum.text.toString() == "(2)" && b.tvCommentCount.text.toString() == "1" }

        assertEquals("(2)", b.tvTagCountNum.text.toString())
        // The search text "s" is a case-insensitive substring match, so it catches both tag names,
        // "sea" and "sand".
        assertEquals(listOf("sea", "sand"), (0 until b.tflTagList.childCount).flatMap { i ->
            ArrayList<View>().also { b.tflTagList.getChildAt(i).findViewsWithText(it, "s", View.FIND_VIEWS_WITH_TEXT) }
        }.filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals("1", b.tvLikeCount.text.toString())
        assertEquals("1", b.tvCommentCount.text.toString())
        assertEquals(View.VISIBLE, b.llLinkClone.visibility)
    }

    @Test
    fun job7_aLikeOnANodeIsStoredAndCountedAndShownOnTheNextVisit() {
        val ann = account("ann")
        val kelp = node(ann, "kelp")
        node(ann, "pier")
        store("like", "domainId" to kelp.getString("id"), "likeType" to 2, "userId" to ann.getString("id"))
        val bob = account("bob", signIn = true)
        // Counts this account's likes on the server at the moment it is called.
        val bobsLikes = { (call("where", "like", "userId", bob.getString("id")) as List<*>).size }

        val details = openFromRecommendFeed("kelp")
        val b = details.binding as ActivityNewNodeDetailsBinding
        idleUntil { b.loaded("kelp") && b.tvLikeCount.text.toString() == "1" }
        b.rlLike.performClick()
        // The seeded like plus this one makes two.
        idleUntil { b.tvLikeCount.text.toString() == "2" }
        assertEquals(1, bobsLikes())

        // A new screen from the same intent reloads the node and must still show two likes.
        val again = Robolectric.buildActivity(NewNodeDetailsActivity::class.java, details.intent).setup().get()
        val a = again.binding as ActivityNewNodeDetailsBinding
        idleUntil { a.loaded("kelp") && a.tvLikeCount.text.toString() == "2" }
    }
}
