/*
 * Robolectric tests of the home tabs (recommend, browse, mine), the "more" lists, other users'
 * space pages, recommending a space, world selection, and the node collection and theme screens.
 * Each test seeds the test server through store or signUp, opens HomeActivity or a directly built
 * activity, then polls with idleUntil until adapters hold the expected data. Accounts created with
 * signIn = false own content. The last account signed in is the viewer whose screens are checked.
 * Lists driven by a refresh layout need the paused main looper's clock moved with advance, since
 * the refresh and load-more callbacks are posted with delays.
 */
package com.evtatra.main.jobs

import com.alibaba.fastjson.JSONObject
import com.evtatra.main.databinding.FragmentRecommendLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.ui.webview.LWWebViewActivity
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

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * JUnit runs this after every test, so settle has completed before the next test seeds data.
     */
    @org.junit.After
    fun endRunningWork() = com.evtatra.space.settle()

    private val server = TestServer.server

    /**
     * Stores a node owned by the user's space and returns the stored object, whose "id" the group
     * helper reads.
     */
    private fun node(owner: UserBean, name: String) = store("node", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("nodeName", name).fluentPut("clientType", 1).fluentPut("privacyType", 1))

    /**
     * publishState 2 is the state counted as published in the hot stories test; the draft in the
     * other-space test is set to 1 instead.
     */
    private fun story(owner: UserBean, name: String) = store("narrative", JSONObject().fluentPut("spaceId", owner.spaceId)
        .fluentPut("userId", owner.id).fluentPut("name", name).fluentPut("desc", "").fluentPut("publishState", 2)
        .fluentPut("privacyType", 1))


    @Test
    fun recommendTabShowsOthersBannersNodesStoriesAndSpacesAndABannerTapOpensItsPage() {
        // Content belongs to an account that never signs in, so the recommend tab must show
        // another user's data to the viewer signed up below.
        val eve = signUp("eve@example.org", signIn = false)
        node(eve, "eve's lake"); node(eve, "eve's hill")
        story(eve, "eve's walk"); story(eve, "eve's night")
        // Both banners use jump type 99 with an address as jumpData; tapping one is expected to
        // open LWWebViewActivity with that address as the "url" extra.
        store("banner", JSONObject().fluentPut("jumpType", 99).fluentPut("jumpData", "https://example.org/a"))
        store("banner", JSONObject().fluentPut("jumpType", 99).fluentPut("jumpData", "https://example.org/b"))
        signUp("fay@example.org", signIn = true)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val recommend = home.recommendFragment!!
        val binding = recommend.binding as FragmentRecommendLayoutBinding
        // A lambda so each poll re-reads the adapter rather than one captured before loading.
        val nodes = { binding.nodeView.mRecyclerView!!.adapter as com.evtatra.libray.adapter.BaseRecyclerViewAdapter<*, *> }
        // Waits for banners, nodes and stories together, because they arrive by separate requests.
        idleUntil { binding.bannerViewPager.data.size >= 2 && nodes().dataList.size >= 2 && binding.rvStory.adapter!!.itemCount > 0 }
        // Spaces are expected to be named after the part of the address before the @.
        assertTrue(recommend.spaceAdapter!!.dataList.any { it.spaceName == "eve" })

        // The banner widget wraps a ViewPager2; a ViewPager2's first child is the RecyclerView
        // holding its pages.
        val pager = (0 until binding.bannerViewPager.childCount).map { binding.bannerViewPager.getChildAt(it) }
            .filterIsInstance<androidx.viewpager2.widget.ViewPager2>().first()
        val pages = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        idleUntil { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        // Either banner may be current, so the expected address is read from whichever page is
        // showing before the click.
        val shown = binding.bannerViewPager.data[pager.currentItem] as com.evtatra.main.home.bean.HotBannerBean
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(LWWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(shown.jumpData, opened.getStringExtra("url"))
    }

    @Test
    fun hotSpacesMoreOpensTheFullListOfSpaces() {
        signUp("hal@example.org", signIn = false); signUp("ivy@example.org", signIn = false)
        signUp("jon@example.org", signIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val binding = home.recommendFragment!!.binding as FragmentRecommendLayoutBinding
        // The More link becoming visible is the sign that hot spaces have loaded.
        idleUntil { binding.tvHotSpaceMore.visibility == android.view.View.VISIBLE }

        binding.tvHotSpaceMore.performClick()
        // More starts CommActivity, which in turn starts HotSpaceActivity, so two hops are
        // followed.
        val comm = Robolectric.buildActivity(com.evtatra.main.home.CommActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        val list = Robolectric.buildActivity(com.evtatra.main.home.HotSpaceActivity::class.java,
            shadowOf(comm).nextStartedActivity).setup().get()
        idleUntil { !list.hotSpaceAdapter!!.dataList.isEmpty() }

        val names = list.hotSpaceAdapter!!.dataList.map { it.spaceName }
        // containsAll rather than equality, so spaces stored beyond these three do not fail it.
        assertTrue(names.containsAll(listOf("hal", "ivy", "jon")))
    }

    /** Runs the main looper's clock on by ms, so the refresh layout's animations end and call its listener. */
    /** Opens Home and taps the card of the hot space named [name] on its Recommend tab. */
    private fun tapHotSpace(name: String): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val recommend = home.recommendFragment!!
        val binding = recommend.binding as FragmentRecommendLayoutBinding
        idleUntil { recommend.spaceAdapter!!.dataList.any { it.spaceName == name } }
        val at = recommend.spaceAdapter!!.dataList.indexOfFirst { it.spaceName == name }
        // The card must be bound before it can be clicked, so the list is scrolled to it and
        // polled until its holder exists.
        binding.rvHotSpace.scrollToPosition(at)
        idleUntil { binding.rvHotSpace.findViewHolderForAdapterPosition(at) != null }
        (binding.rvHotSpace.findViewHolderForAdapterPosition(at) as com.evtatra.main.home.adapter.SpaceAdapter.VH)
            .binding.imageFilterView.performClick()
        return home
    }

    /**
     * idleFor runs every task due within the given span. Calling it inside idleUntil moves time
     * forward on each check, so delayed posts eventually run.
     */
    private fun advance(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    @Test
    fun hotStoriesMoreOpensTheFullListAndLoadsTheNextPageAtTheEnd() {
        val kay = signUp("kay@home.org", signIn = false)
        (1..25).forEach { story(kay, "kay's story $it") }
        signUp("lea@home.org", signIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val binding = home.recommendFragment!!.binding as FragmentRecommendLayoutBinding
        idleUntil { binding.tvStoryMore.visibility == android.view.View.VISIBLE }

        binding.tvStoryMore.performClick()
        val comm = Robolectric.buildActivity(com.evtatra.main.home.CommActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        val list = Robolectric.buildActivity(com.evtatra.main.home.HotStoryActivity::class.java,
            shadowOf(comm).nextStartedActivity).setup().get()
        idleUntil { list.storyAdapter!!.dataList.size == 20 }
        assertEquals("kay's story 25", list.storyAdapter!!.dataList[0].name)

        val more = list.binding as com.evtatra.main.databinding.ActivityHotStoryLayoutBinding
        more.refreshLayout.autoLoadMore()
        // Each check moves the clock 100 ms so the load-more animation ends and its listener
        // requests page 2.
        idleUntil { advance(100); list.storyAdapter!!.dataList.size > 20 }
        assertEquals(2, list.currentPage)
        val names = list.storyAdapter!!.dataList.map { it.name }
        assertTrue(names.containsAll((1..25).map { "kay's story $it" }))

        // Past the last page load-more turns itself off and asks for nothing more.
        var turns = 0
        // autoLoadMore returns true only when it starts a load. The loop ends once the layout
        // refuses, and the counter fails the test after 9 turns so a load-more that never stops
        // cannot hang it.
        while (more.refreshLayout.autoLoadMore()) {
            idleUntil { advance(100); !more.refreshLayout.isLoading }
            assertTrue(++turns < 10)
        }
        assertEquals(list.totalPages, list.currentPage)
        // The list must end up holding every published story in the store; with only this test's
        // data that is 25.
        assertEquals(stored("narrative").count { it.getIntValue("publishState") == 2 }, list.storyAdapter!!.dataList.size)
    }

    @Test
    fun pullToRefreshShowsWhatWasAddedSince() {
        signUp("max@home.org", signIn = true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val recommend = home.recommendFragment!!
        val binding = recommend.binding as FragmentRecommendLayoutBinding
        idleUntil { binding.tvHotSpaceMore.visibility == android.view.View.VISIBLE }
        // This account and its stories are added after the first load, so they can appear only
        // after a refresh.
        val ned = signUp("ned@home.org", signIn = false)
        story(ned, "ned's first"); story(ned, "ned's second")
        assertTrue(recommend.spaceAdapter!!.dataList.none { it.spaceName == "ned" })

        advance(100) // the tab's own finishRefresh, posted 50 ms after start, has run
        assertTrue(binding.slHome.autoRefresh())
        idleUntil { advance(100); recommend.spaceAdapter!!.dataList.any { it.spaceName == "ned" } }
        // Each item of the story list is a group whose data holds the stories, so the groups are
        // flattened before names are compared.
        val stories = (binding.rvStory.adapter as com.evtatra.libray.adapter.BaseRecyclerViewAdapter<*, *>).dataList
            .flatMap { (it as com.evtatra.main.home.bean.RecommendStoryBean).data.orEmpty() }.map { it.name }
        assertTrue(stories.containsAll(listOf("ned's first", "ned's second")))
    }

    /**
     * Maps node items to nodeName and story items to name, and anything else to null; a null list
     * throws.
     */
    private fun names(list: androidx.recyclerview.widget.RecyclerView?) =
        (list!!.adapter as com.evtatra.libray.adapter.BaseRecyclerViewAdapter<*, *>).dataList.map {
            when (it) { is com.evtatra.main.home.bean.Node -> it.nodeName; is com.evtatra.main.home.bean.NarrativeBean -> it.name; else -> null }
        }

    @Test
    fun mineTabShowsTheOwnSpaceWithItsNodesStoriesAndCounts() {
        val pia = signUp("pia@home.org", signIn = false)
        val ola = signUp("ola@home.org", signIn = true)
        node(ola, "ola's bay"); node(ola, "ola's dune"); node(pia, "pia's cliff")
        story(ola, "ola's swim"); story(ola, "ola's sail")
        // One follow of the viewer's space, one follow by the viewer and two likes on the viewer's
        // space give the expected 1 fan, 1 follow and 2 likes.
        store("follow", JSONObject().fluentPut("userId", pia.id).fluentPut("spaceId", ola.spaceId))
        store("follow", JSONObject().fluentPut("userId", ola.id).fluentPut("spaceId", pia.spaceId))
        store("like", JSONObject().fluentPut("userId", pia.id).fluentPut("spaceId", ola.spaceId))
        store("like", JSONObject().fluentPut("userId", ola.id).fluentPut("spaceId", ola.spaceId))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.binding as com.evtatra.main.databinding.ActivityHomeLayoutBinding).navigationTab.rightIcon.performClick()
        val mine = home.mineFragment!!
        val header = mine.binding!!
        idleUntil { header.nameView.text.toString() == "ola" }
        assertEquals("1", header.fansCountView.text.toString())
        assertEquals("1", header.followCountView.text.toString())
        assertEquals("2", header.likeCountView.text.toString())

        val nodes = { mine.spaceNodeFragment!!.binding.nodeView.mRecyclerView }
        idleUntil { names(nodes()).size == 2 }
        // Only the viewer's two nodes, newest first; the other account's node is left out.
        assertEquals(listOf("ola's dune", "ola's bay"), names(nodes()))
        // The story list loads on a pull to refresh of the tab (nothing loads it on first show).
        header.tabBar.getChildAt(1).performClick()
        advance(100)
        assertTrue(header.refreshLayout.autoRefresh())
        val stories = { mine.storyFragment!!.binding.storyView.mRecyclerView }
        idleUntil { advance(100); names(stories()).size == 2 }
        assertEquals(setOf("ola's swim", "ola's sail"), names(stories()).toSet())
    }

    @Test
    fun anotherUsersSpaceOpensFromTheHotSpacesWithItsNodesAndPublishedStories() {
        val rex = signUp("rex@home.org", signIn = false)
        node(rex, "rex's reef"); node(rex, "rex's rock")
        story(rex, "rex's dive"); story(rex, "rex's wreck")
        // The test expects this draft to stay out of the two stories listed below.
        story(rex, "rex's draft").put("publishState", 1)
        signUp("sue@home.org", signIn = true)
        val home = tapHotSpace("rex")
        // The space page may start after a post, so the test waits for it to be queued.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val space = Robolectric.buildActivity(com.evtatra.main.mine.SpaceActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        idleUntil { space.binding.tvUserName.text.toString() == "rex" }
        val nodes = { space.nodeFragment!!.binding.nodeView.mRecyclerView }
        idleUntil { names(nodes()).size == 2 }
        assertEquals(listOf("rex's rock", "rex's reef"), names(nodes()))
        // The story list loads on a pull to refresh of the page (nothing loads it on first show).
        space.binding.refreshLayout.autoRefresh()
        val stories = { space.storyFragment!!.binding.storyView.mRecyclerView }
        idleUntil { advance(100); names(stories()).size == 2 }
        assertEquals(listOf("rex's wreck", "rex's dive"), names(stories()))
    }

    @Test
    fun recommendingAnotherSpaceAddsItAndTakesItBack() {
        val tom = signUp("tom@home.org", signIn = false)
        node(tom, "tom's tower")
        val uma = signUp("uma@home.org", signIn = true)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Started as HomeExploreMoreActivity.startWithFrom starts it (nothing in the app calls it).
        val intent = android.content.Intent(app, com.evtatra.main.explore.activity.HomeExploreMoreActivity::class.java)
            .putExtra("userId", tom.id).putExtra("nickname", "tom").putExtra("from", 1).putExtra("spaceId", tom.spaceId)
        val more = Robolectric.buildActivity(com.evtatra.main.explore.activity.HomeExploreMoreActivity::class.java, intent).setup().get()
        val add = more.binding!!.addView
        // showAddButton is only meaningful after outerDataLoaded turns true.
        idleUntil { more.outerDataLoaded }
        assertTrue(more.showAddButton)
        assertEquals(app.getString(com.evtatra.main.R.string.explore_out_space_rec_add_text), add.text.toString())

        add.performClick()
        idleUntil { !more.showAddButton }
        // One rec record now links the viewer to the other user's space.
        assertEquals(listOf(tom.spaceId), stored("rec").filter { it.getString("userId") == uma.id }.map { it.getString("spaceId") })
        assertEquals(app.getString(com.evtatra.main.R.string.explore_out_space_rec_remove_text), add.text.toString())

        add.performClick()
        idleUntil { more.showAddButton }
        assertTrue(stored("rec").none { it.getString("userId") == uma.id })
    }

    /**
     * Collects, depth first, the text of every TextView, including subclasses such as buttons,
     * under the view.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A follow record ties the follower's id to the followed account's space id.
     */
    private fun follow(who: UserBean, of: UserBean) =
        store("follow", JSONObject().fluentPut("userId", who.id).fluentPut("spaceId", of.spaceId))

    /**
     * The center icon selects the browse tab, which is pager item 1.
     */
    private fun browseTab(): Pair<HomeActivity, com.evtatra.main.browse.BrowseFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home.binding as com.evtatra.main.databinding.ActivityHomeLayoutBinding).navigationTab.centerIcon.performClick()
        return home to home.browseFragment!!
    }

    @Test
    fun browseTabListsTheNodesOfTheFollowedWorlds() {
        val wes = signUp("wes@home.org", signIn = false); val xia = signUp("xia@home.org", signIn = false)
        val yul = signUp("yul@home.org", signIn = false)
        node(wes, "wes's well"); node(xia, "xia's cove"); node(xia, "xia's cape"); node(yul, "yul's yard")
        val vic = signUp("vic@home.org", signIn = true)
        follow(vic, wes); follow(vic, xia)

        val (home, browse) = browseTab()
        assertEquals(1, (home.binding as com.evtatra.main.databinding.ActivityHomeLayoutBinding).viewPager.currentItem)
        val nodes = { browse.binding.nodeView.mRecyclerView }
        idleUntil { names(nodes()).size == 3 }
        // Nodes of the two followed spaces only, in reverse order of creation; the unfollowed
        // account's node is absent.
        assertEquals(listOf("xia's cape", "xia's cove", "wes's well"), names(nodes()))
        // The flag is true while a world selection exists.
        assertEquals(true, com.evtatra.main.utils.MmkvStore.get("KEY_WORLD_SELECT_STATUS"))
    }

    @Test
    fun choosingWorldsSavesTheChoiceAndBrowseShowsItAndNothingChosenEmptiesIt() {
        val zed = signUp("zed@home.org", signIn = false); val amy = signUp("amy@home.org", signIn = false)
        node(zed, "zed's zone"); node(amy, "amy's arch")
        val bob = signUp("bob@home.org", signIn = true)
        follow(bob, zed); follow(bob, amy)
        val (home, browse) = browseTab()
        val nodes = { browse.binding.nodeView.mRecyclerView }
        idleUntil { names(nodes()).size == 2 }

        // The empty-text view is clicked even while nodes are shown. Each call returns a new
        // selection screen once both followed worlds have loaded.
        val choose = {
            browse.binding.emptyText.performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(com.evtatra.main.select.view.SelectWorldActivity::class.java.name, intent.component!!.className)
            Robolectric.buildActivity(com.evtatra.main.select.view.SelectWorldActivity::class.java, intent).setup().get()
                .also { w -> idleUntil { w.adapter.data.size == 2 } }
        }
        val worlds = choose()
        assertEquals(listOf("zed", "amy"), worlds.adapter.data.map { it.spaceName })
        idleUntil { worlds.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Both worlds start selected, so tapping the second one's icon clears it, giving true then
        // false.
        worlds.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.view.View>(com.evtatra.main.R.id.iv_icon_selected)!!.performClick()
        assertEquals(listOf(true, false), worlds.adapter.data.map { it.selected })
        worlds.confirmButton.performClick()
        idleUntil { worlds.isFinishing }
        val saved = { stored("follow").filter { it.getString("userId") == bob.id }.map { it.getBooleanValue("selected") } }
        // The choice is saved on the viewer's follow records as "selected", in follow order.
        assertEquals(listOf(true, false), saved())
        // Browse then lists only the node of the one world still selected.
        idleUntil { names(nodes()) == listOf("zed's zone") }

        // Nothing chosen: "cancel all", then save; the choice is saved empty and Browse lists no nodes.
        val none = choose()
        // Not all were chosen, so the title's toggle first offers "select all", then "cancel all".
        none.selectAllText.performClick(); none.selectAllText.performClick()
        assertTrue(none.adapter.data.none { it.selected })
        // The first world toggles on its own too.
        idleUntil { none.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val first = { none.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.evtatra.main.R.id.iv_icon_selected)!!.performClick() }
        // Toggles the first world on and then off again, so the save below has nothing selected.
        first()
        assertEquals(listOf(true, false), none.adapter.data.map { it.selected })
        first()
        none.confirmButton.performClick()
        idleUntil { none.isFinishing }
        assertEquals(listOf(false, false), saved())
        // With nothing selected, the node list is hidden, the flag turns false and the no-follow
        // text is shown.
        idleUntil { nodes()!!.visibility == android.view.View.GONE }
        assertEquals(false, com.evtatra.main.utils.MmkvStore.get("KEY_WORLD_SELECT_STATUS"))
        assertTrue(texts(browse.binding.nodeView).contains(home.getString(com.evtatra.main.R.string.no_follow_space_content)))
    }

    /**
     * Stores a node collection for the user's space; the returned object's "id" links groups to
     * it.
     */
    private fun collection(of: UserBean, name: String) = store("nodeCollection", JSONObject().fluentPut("spaceId", of.spaceId)
        .fluentPut("nodeCollectionName", name).fluentPut("describe", "").fluentPut("languageType", 1).fluentPut("platform", 22))

    /**
     * A group stores its collection's id and the ids of the given nodes, in argument order.
     */
    private fun group(collection: JSONObject, name: String, vararg nodes: JSONObject) = store("nodeGroup", JSONObject()
        .fluentPut("nodeCollectionId", collection.getString("id")).fluentPut("nodeGroupName", name)
        .fluentPut("nodeIds", nodes.map { it.getString("id") }))

    @Test
    fun nodeCollectionListsItsGroupsWithTheirNodes() {
        val dan = signUp("dan@home.org", signIn = true)
        val seas = collection(dan, "Seas")
        group(seas, "North", node(dan, "fjord"))
        group(seas, "South", node(dan, "lagoon"), node(dan, "atoll"))
        group(collection(dan, "Hills"), "East", node(dan, "tor"))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Nothing in the app opens NodeActivity (it is marked unused): started with the extras its onInit reads.
        val intent = android.content.Intent(app, com.evtatra.main.node.view.NodeActivity::class.java)
            .putExtra("NODE_COLLECTION_ID", seas.getString("id")).putExtra("NODE_COLLECTION_NAME", "Seas")
            .putExtra("THEME_SPACE_ID", dan.spaceId).putExtra("NODE_COLLECTION_POSITION", "0")
        val screen = Robolectric.buildActivity(com.evtatra.main.node.view.NodeActivity::class.java, intent).setup().get()
        // Only the two groups of the Seas collection load; the group of the other collection stays
        // out.
        idleUntil { screen.adapter.data.size == 2 }

        assertEquals(listOf("North", "South"), screen.adapter.data.map { it.nodeGroupName })
        assertEquals(listOf(listOf("fjord"), listOf("lagoon", "atoll")), screen.adapter.data.map { g -> g.nodeList!!.map { it.nodeName } })
        // The expected item types, 1 and 2, line up with North's one node and South's two.
        assertEquals(listOf(1, 2), screen.adapter.data.map { it.itemType })
    }

    @Test
    fun newGuideStartOpensTheThemesOfTheUsersSpace() {
        val cal = signUp("cal@home.org", signIn = true)
        collection(cal, "Rivers"); collection(cal, "Woods")
        // Nothing in the app opens NewGuideActivity: started as the manifest declares it.
        val guide = Robolectric.buildActivity(com.evtatra.space.NewGuideActivity::class.java).setup().get()
        (guide.binding as com.evtatra.space.databinding.ActivityNewGuideBinding).startBtn.performClick()
        val intent = shadowOf(guide).nextStartedActivity
        assertEquals(com.evtatra.main.theme.view.ThemeActivity::class.java.name, intent.component!!.className)
        // The guide passes the signed-in user's space id to the theme list.
        assertEquals(cal.spaceId, intent.getStringExtra("THEME_SPACE_ID"))

        val themes = Robolectric.buildActivity(com.evtatra.main.theme.view.ThemeActivity::class.java, intent).setup().get()
        idleUntil { themes.adapter.data.size == 2 }
        // Both of that space's collections are listed, in the order they were stored.
        assertEquals(listOf("Rivers", "Woods"), themes.adapter.data.map { it.nodeCollectionName })
    }

    @Test
    fun tappingOnesOwnHotSpaceShowsTheMineTabAndOpensNoSpacePage() {
        signUp("eli@home.org", signIn = true)
        val home = tapHotSpace("eli")
        // Tapping one's own space switches the home pager to item 2 instead of starting a space
        // page.
        assertEquals(2, (home.binding as com.evtatra.main.databinding.ActivityHomeLayoutBinding).viewPager.currentItem)
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
