/*
 * Robolectric tests of the search screens, run against an in-process test server. Each test seeds
 * records with the call-based helpers (signIn, add, node), then builds the activity the home
 * screen would start by replaying the Intent Robolectric recorded. It then types or submits a
 * query, waits with idleUntil for adapters or views to change, and asserts on list contents and
 * visibility. signIn writes the returned user into the UserInfo singleton, so it must run before
 * any activity that reads the signed-in user is built, and a later signIn replaces the earlier
 * user. After each test, settle is called.
 */
package com.evtatra.main.jobs

import com.evtatra.space.call
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import app.camera.callbacks.ViewClickListener
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.R
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.databinding.ItemLikedArticleBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val server = TestServer.server

    /**
     * Builds a JSONObject from the pairs, whose values may be null since they are Any?, and passes
     * it with kind to call("add"). A result that is not a JSONObject throws ClassCastException
     * here, and callers read the new record's "id" from it.
     */
    private fun add(kind: String, vararg fields: Pair<String, Any?>) =
        call("add", kind, JSONObject(mutableMapOf(*fields))) as JSONObject

    /** A new account on the server, signed in in the app. */
    private fun signIn(email: String): UserBean {
        // The account is made with two empty strings and the password "pw", and only the email
        // varies between tests.
        val user = call("newUser", email, "", "", "pw") as JSONObject
        // The sign-in answer is serialised and parsed again into the app's own UserBean, so the
        // singleton gets the same type the app itself stores.
        val bean = JSON.parseObject((call("signIn", user, false) as JSONObject).toJSONString(), UserBean::class.java)
        // Replaces the app's current user; every screen built afterwards loads data for this
        // account.
        UserInfo.SingletonHolder.getInstance().updateFromBean(bean)
        return bean
    }

    /**
     * Stores a node in the owner's space and returns the stored JSONObject, so tests can link
     * nodes or compare ids.
     */
    private fun node(owner: UserBean, name: String) =
        add("node", "nodeName" to name, "spaceId" to owner.spaceId, "userId" to owner.id)

    /** Home, mine tab: the header's search button opens the search of one's own space. */
    private fun openMineSearch(): NewMultiSearchActivity {
        // setup() drives create, start and resume; the looper idle that follows runs posted tasks
        // so mineFragment and its binding exist before the click.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.mineFragment!!.binding.headerEndView.performClick()
        // Robolectric records started activities instead of launching them, so the Intent is taken
        // from the shadow and replayed to build the search activity.
        val intent = shadowOf(home).nextStartedActivity
        val search = Robolectric.buildActivity(NewMultiSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return search
    }

    /**
     * Sets the text of binding's l and then sends it IME_ACTION_SEARCH, as a keyboard's search key
     * would. It does not idle, so callers wait for results themselves.
     */
    private fun searchFor(search: NewMultiSearchActivity, text: String) {
        search.binding!!.l.setText(text)
        search.binding!!.l.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun typingInTheSearchFieldListsTheMatchingNamesAsSuggestions() {
        val me = signIn("sue@example.org")
        node(me, "Harbour light")
        node(me, "forest")
        node(me, "harbour wall")
        val search = openMineSearch()

        // No editor action is sent here; the test expects autoSearchAdapter to fill from the text
        // change alone.
        search.binding!!.l.setText("harbour")
        idleUntil { search.autoSearchAdapter!!.itemCount > 0 }

        // Of the three nodes, two contain "harbour" ignoring case and "forest" is left out. The
        // expected list puts "harbour wall", the node created last, ahead of "Harbour light".
        assertEquals(listOf("harbour wall", "Harbour light"), search.autoSearchAdapter!!.dataList.map { it.name })
        assertEquals(View.VISIBLE, search.binding!!.j.visibility)
        // A suggestion search shows no loading dialog, so none is left up over the screen.
        assertFalse(com.evtatra.space.dialogShowing(search))
    }

    @Test
    fun homesSearchBarFindsTheNodesWhoseNamesMatch() {
        val me = signIn("tom@example.org")
        node(me, "river stone")
        node(me, "meadow")
        node(me, "River bend")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).searchView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // No "nothing found" before a search.
        assertEquals(View.GONE, search.binding!!.emptyLayout.visibility)

        search.binding!!.searchView.setText("river")
        search.binding!!.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // idleUntil keeps running the main looper until the adapter holds at least one row.
        idleUntil { search.adapter!!.itemCount > 0 }

        // Matching ignores case, as with the suggestions: "meadow" is excluded, and "River bend",
        // created after "river stone", comes first.
        assertEquals(listOf("River bend", "river stone"), search.adapter!!.dataList.map { it.nodeName })
        // Two results fit on one page, so the screen reports that no further page is to be loaded.
        assertTrue(search.isLastPage)
    }

    @Test
    fun searchShowsTheKindsInAllAndEachInItsTabFromOnesOwnSpace() {
        // vic publishes "Lake far" in his own space, and the narratives tab later lists only una's
        // two, so results from other spaces are expected to stay out.
        val other = signIn("vic@example.org")
        add("narrative", "name" to "Lake far", "spaceId" to other.spaceId, "userId" to other.id, "publishState" to 2)
        // Signing in una replaces vic, so the search opened below belongs to una's space.
        val me = signIn("una@example.org")
        val lake = node(me, "lake one")
        // Links a and b by their ids with linkType 3 in una's space and returns the stored link.
        val link = { a: JSONObject, b: JSONObject, name: String -> add("link", "anid" to a.getString("id"), "bnid" to b.getString("id"),
            "linkName" to name, "linkType" to 3, "spaceId" to me.spaceId, "userId" to me.id) }
        // This link has an empty name and can match "lake" only through its node "lake one". The
        // next link's nodes do not match, but its name "Lakeside path" does.
        link(lake, node(me, "shore"), "")
        link(node(me, "cove"), node(me, "reed"), "Lakeside path")
        add("narrative", "name" to "Lake story", "spaceId" to me.spaceId, "userId" to me.id, "publishState" to 2)
        add("narrative", "name" to "lake diary", "spaceId" to me.spaceId, "userId" to me.id, "publishState" to 2)
        val search = openMineSearch()

        searchFor(search, "lake")
        val all = search.mainFragment!!
        // The all tab hiding emptyLayout is the sign that results have arrived.
        idleUntil { all.binding.emptyLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, all.binding.fragmentLayout.visibility)
        assertEquals(View.VISIBLE, all.binding.narrativeLayout.visibility)

        // Moves to item 1 without smooth scrolling, then idles so that page's fragment is created
        // before narrativeFragment is read.
        search.binding!!.n.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val narratives = search.narrativeFragment!!
        // The adapter stays null until the fragment loads, hence the ?: 0.
        idleUntil { (narratives.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Lake story", "lake diary"), narratives.adapter!!.dataList.map { it.name })

        // links found by a node's name or by their own, each row naming its two nodes
        search.binding!!.n.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        val links = search.linkFragment!!
        idleUntil { (links.linkAdapter?.itemCount ?: 0) == 2 }
        val list = links.binding!!.recyclerView
        // measure(0, 0) passes unspecified specs, and the 4000-pixel-tall layout gives both rows
        // child views; without a layout, RecyclerView has no children to read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { ItemLikedArticleBinding.bind(list.getChildAt(it)) }
        // The rows are compared as a set, so their order is not asserted.
        assertEquals(setOf("lake one" to "shore", "cove" to "reed"),
            rows.map { it.tvLinkSourceNodeName.text.toString() to it.tvLinkTargetNodeName.text.toString() }.toSet())
    }

    @Test
    fun recentSearchesAreKeptForTheNextVisitAndCleared() {
        signIn("wes@example.org")
        // Each openMineSearch builds a fresh HomeActivity and search activity, so the second one
        // can only see what was stored.
        val first = openMineSearch()
        searchFor(first, "moss")
        searchFor(first, "fern")

        val next = openMineSearch()
        // "fern" was submitted after "moss" and is expected first, newest first.
        assertEquals(listOf("fern", "moss"), next.recentlyAdapter!!.dataList)
        assertEquals(View.VISIBLE, next.binding!!.i.visibility)

        // After clicking binding's c, the looper idle commits the confirmation DialogFragment;
        // single() fails if there is none or more than one.
        next.binding!!.c.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = next.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.confirmView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(next.recentlyAdapter!!.dataList.isEmpty())
        // A freshly opened search is also empty, so the clear reached storage and not only the
        // adapter.
        assertTrue(openMineSearch().recentlyAdapter!!.dataList.isEmpty())
    }

    @Test
    fun tappingASuggestionOpensItsNode() {
        val me = signIn("xia@example.org")
        val cliff = node(me, "cliff")
        val search = openMineSearch()
        search.binding!!.l.setText("cli")
        idleUntil { search.autoSearchAdapter!!.itemCount == 1 }
        val list = search.binding!!.j
        // Exact 1080x1920 specs give the list a real size, so row 0 gets a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.name)!!.performClick()

        val opened = shadowOf(search).nextStartedActivity
        assertEquals(NewNodeDetailsActivity::class.java.name, opened.component!!.className)
        // The test checks only that some extra equals the node's id, without fixing the key name.
        assertTrue(opened.extras!!.keySet().any { opened.extras!!.get(it) == cliff.getString("id") })
    }

    /**
     * Home, recommend tab: the search across spaces (accessType 4). No view installs its handler (the search bar opens
     * SearchActivity), so the handler written for the tab is run on the bar.
     */
    private fun openSearchAcrossSpaces(): NewMultiSearchActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = (home.recommendFragment!!.binding as FragmentRecommendLayoutBinding).searchView
        ViewClickListener(home.recommendFragment!!, 11).onClick(bar)
        // generateSequence ends at the first null Intent, and first() skips other started
        // activities. It throws NoSuchElementException if no NewMultiSearchActivity was started.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component!!.className == NewMultiSearchActivity::class.java.name }
        val search = Robolectric.buildActivity(NewMultiSearchActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return search
    }

    @Test
    fun searchAcrossSpacesListsOthersSpacesInTheChosenOrder() {
        // Sets spaceName on the JSONObject that get returns for the user's space; later assertions
        // expect these names in results.
        signIn("ada@example.org").also { call("get", "space", it.spaceId).let { s -> (s as JSONObject)["spaceName"] = "Pine ridge" } }
        signIn("bea@example.org").also { call("get", "space", it.spaceId).let { s -> (s as JSONObject)["spaceName"] = "pine valley" } }
        // cal is the one searching, so both matching spaces belong to other users.
        signIn("cal@example.org")
        val search = openSearchAcrossSpaces()

        // Only the text is set, without a submit, and the spaces page is expected to load from it.
        search.binding!!.l.setText("pine")
        search.binding!!.n.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val spaces = search.spaceFragment!!
        idleUntil { (spaces.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Pine ridge", "pine valley"), spaces.adapter!!.dataList.map { it.spaceName })

        // The tv_sort_new option must reverse the default order, putting bea's "pine valley"
        // before ada's "Pine ridge".
        spaces.binding.sortLayout.findViewById<View>(R.id.tv_sort_new)!!.performClick()
        idleUntil { spaces.adapter!!.dataList.firstOrNull()?.spaceName == "pine valley" }
        assertEquals(listOf("pine valley", "Pine ridge"), spaces.adapter!!.dataList.map { it.spaceName })
    }

    @Test
    fun anEmptyQueryIsRefusedAndAQueryWithNoMatchShowsTheEmptyState() {
        signIn("yan@example.org")
        val search = openSearchAcrossSpaces()
        // The recommend tab's handler opens the search with accessType 4.
        assertEquals(4, search.accessType)

        // A query of only spaces must not be recorded among recent searches.
        searchFor(search, "  ")
        assertTrue(search.recentlyAdapter!!.dataList.isEmpty())

        searchFor(search, "nothing-like-this")
        val all = search.mainFragment!!
        // The results scroll view hiding marks the no-match state.
        idleUntil { all.binding.nestedScrollView.visibility == View.GONE }
        assertEquals(View.VISIBLE, all.binding.emptyLayout.visibility)
        assertEquals(View.GONE, all.binding.sortLayout.visibility)
        // A query that finds nothing is still recorded as a recent search.
        assertEquals(listOf("nothing-like-this"), search.recentlyAdapter!!.dataList)
    }
}
